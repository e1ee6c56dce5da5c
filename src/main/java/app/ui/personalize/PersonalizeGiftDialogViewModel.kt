/*
 * Sends the personalization lines of one cart item to the cart repository and exposes the outcome
 * as observable state for the dialog. updatePersonalization runs a coroutine in the view model's
 * scope: it raises isLoading, calls the repository, then either marks the save as done or fills
 * errorMessage. cartItemId is read when the request is built, so it must be set before the call.
 * The other LiveData fields and personalizeGiftData are not changed by the code here.
 */
package app.ui.personalize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.Personalization
import app.network.constants.Result as ApiResult
import app.cart.model.UpdatePersonalizationRequest
import app.cart.CartRepository
import app.network.ApiErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewModel for PersonalizeGiftDialog, managing personalization state and API interactions.
 * Handles updating personalization and tracks loading/error state for UI.
 */
class PersonalizeGiftDialogViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val checkoutRepository: CartRepository by inject()

    val errorMessage = MutableLiveData("")
    val isCTAButtonEnabled = MutableLiveData(false)
    val isEditPersonalization = MutableLiveData(false)
    /**
     * Set to true after a successful save and never reset here.
     */
    val isPersonalizationSaved = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val personalizeGiftData: MutableStateFlow<Personalization?> = MutableStateFlow(null)
    var cartItemId: String? = null

    /**
     * Each line keeps its lineNumber and text; a null personalization or null lines list sends a
     * null list in the request.
     */
    fun updatePersonalization(personalization: Personalization?) {
        viewModelScope.launch {
            isLoading.value = true
            val result = checkoutRepository.updatePersonalization(
                updatePersonalizationRequest = UpdatePersonalizationRequest(
                    cartItemId, personalization?.lines?.map { UpdatePersonalizationRequest.PersonalizationLine(it.lineNumber, it.text) }
                )
            )
            // isLoading is cleared separately inside each branch.
            if (result is ApiResult.Success) {
                isLoading.value = false
                isPersonalizationSaved.value = true
            }
            if (result is ApiResult.Failure) {
                isLoading.value = false
                // The repository error becomes a display message through ApiErrorHandler.
                errorMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }
}
