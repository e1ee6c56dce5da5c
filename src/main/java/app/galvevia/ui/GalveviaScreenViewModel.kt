/*
 * Loads a category's products for a screen and exposes them, with loading and error flags, as
 * state flows. loadProductGalvevia sets the count limit before launching loadImpl in
 * viewModelScope. loadImpl fetches through the injected repository, then either publishes a
 * trimmed list or navigates to a failure screen through the dialog host.
 */
package app.galvevia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resources.R
import app.category.repository.ProductApi
import app.cart.model.GalveviaProduct
import app.support.DialogHost
import app.support.events.navigate
import app.support.events.navigateBack
import app.network.constants.Result as ApiResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class GalveviaScreenViewModel : ViewModel(), KoinComponent {
    private val repository: ProductApi by inject()
    private val eventBus: DialogHost by inject()

    /**
     * Upper bound on the published list length, overwritten by each loadProductGalvevia call
     * before loading starts.
     */
    private var noOfProductsToShow: Int = 0

    /**
     * Null means nothing has loaded yet; an empty list means no category id was given.
     */
    val products = MutableStateFlow<List<GalveviaProduct>?>(null)
    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)

    private suspend fun loadImpl(
        categoryId: String
    ) {
        isLoading.value = true
        isError.value = false

        when(val itemList = repository.getGalveviaItems(categoryId)) {
            is ApiResult.Success -> {
                isLoading.value = false
                // Never show more products than the repository returned
                if(itemList.value.size < noOfProductsToShow) {
                    noOfProductsToShow = itemList.value.size
                }
                // With a limit of 5 and 3 items returned, this gives subList(0, 3); the default
                // limit of 0 publishes an empty list.
                products.value = itemList.value.subList(0, noOfProductsToShow)
            }
            is ApiResult.Failure -> {
                isLoading.value = false
                isError.value = true
                // A NullPointerException failure goes to the content failure screen; any other
                // error goes to the outage screen.
                if (itemList.error is NullPointerException) {
                    eventBus.navigate(R.id.screen_content_failure)
                }else{
                    eventBus.navigate(R.id.screen_outage)
                }
            }
            else -> {
                isError.value = true
                isLoading.value = false
            }
        }
    }


    fun loadProductGalvevia(categoryId: String?, noOfProductsToShow: String?){
        // A missing or non-numeric count becomes 0.
        this.noOfProductsToShow = noOfProductsToShow?.toIntOrNull() ?: 0
        if(categoryId == null){
            products.value = emptyList()
        }else{
            viewModelScope.launch {
                loadImpl(categoryId)
            }
        }
    }

    fun onNavigateBack(){
        eventBus.navigateBack()
    }

}
