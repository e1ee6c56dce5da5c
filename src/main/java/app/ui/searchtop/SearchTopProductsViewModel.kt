/*
 * Loads a list of top products from the injected product API and exposes it, with a loading flag,
 * as state flows. It also exposes two feature flags. initialize starts a coroutine in
 * viewModelScope that sets isLoading, fetches, and publishes the result. The finally block clears
 * isLoading whether the fetch succeeds or throws. A failed fetch is only logged, so products keeps
 * its previous value, which is an empty list before the first success.
 */
package app.ui.searchtop

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.ProductContent
import app.category.repository.ProductApi
import app.analytics.tracking.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchTopProductsViewModel : ViewModel(), KoinComponent {
    companion object {
        private const val TAG = "SearchTopProductsViewModel"
    }

    private val categoryRepository: ProductApi by inject()
    private val apptimizeRepository: FeatureFlags by inject()

    /**
     * Both flags are read once, when the view model is created, and are not re-read later.
     */
    val isShowDynamicPrice = apptimizeRepository.isShowDynamicPricingForProduct()
    val products = MutableStateFlow<List<ProductContent>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val flagPassportEligibleRubrics = apptimizeRepository.isShowPassportEligibleRubricsOnCollection()

    fun initialize() {
        viewModelScope.launch {
            loadTopProductsImpl()
        }
    }

    private suspend fun loadTopProductsImpl() {
        isLoading.value = true
        try {
            val topProducts = categoryRepository.getTopProducts()
            products.value = topProducts
        } catch (e: Exception) {
            Log.d(TAG, "Failed to load top products", e)
        } finally {
            isLoading.value = false
        }
    }
}
