package app.ui.detailheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.GenericApiResponse
import com.example.shop.app.cart.model.ProductVariant
import app.network.constants.Result as ApiResult
import com.example.shop.app.network.getErrorMessage
import app.support.AppFlavor
import app.support.isSessionOrAccessError
import app.support.events.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import org.koin.core.component.KoinComponent

class DetailHeaderViewModel : ViewModel(), KoinComponent {

    // ====== STATE ======

    private val isLoggedIn: StateFlow<Boolean> = getLoginRepository().isLoggedIn

    val errorMessage = MutableLiveData<String>()

    val isLoading = MutableStateFlow(false)

    val isFlowersApp: Boolean = AppFlavor.isFlowersApp()

    private val recipientDetail = MutableStateFlow(AddToCartRequest.Recipient())

    private val isBuyNowFeatureEnabled = MutableStateFlow(false)

    /**
     * Session or access errors prompt a login dialog for a signed-in user, or silently re-login as
     * guest otherwise. Any other HTTP error shows the server's message.
     */
    private suspend fun handleHttpException(exception: HttpException) {
        val isSessionError = exception.isSessionOrAccessError()
        if (isSessionError && isLoggedIn.value) {
            getEventBus().showDialog(R.id.dialog_login)
        } else if (isSessionError) {
            getLoginRepository().loginAsGuest()
        } else {
            try {
                // The error body is read and parsed on the IO dispatcher because it is blocking
                // I/O. The result is assigned back on the caller's context.
                errorMessage.value = withContext(Dispatchers.IO) {
                    val string = exception.response()?.errorBody()?.string()
                    val genericResponse = getObjectMapper().readValue(
                        string,
                        GenericApiResponse::class.java
                    )
                    genericResponse.getErrorMessage()
                }
            } catch (ex: Exception) {
                // If the body can't be read or parsed, the original HTTP exception is logged
                // instead.
                val throwable = exception.message ?: exception.localizedMessage ?: ""
                getDataDogRepository().logError(
                    message = throwable,
                    throwable = exception
                )
                ex.printStackTrace()
            }
        }
    }

    /**
     * A missing variant never shows the delivery calendar.
     */
    private fun ProductVariant?.shouldDisplayDeliveryCalendar(): Boolean {
        if (this == null) {
            return false
        }
        return displayDeliveryCalendar
    }

    private suspend fun linkAddressWithProduct(
        recipientRequest: AddToCartRequest.Recipient,
        cartItemId: String,
        onSuccess: () -> Unit
    ) {
        // The loading flag is set before the request and cleared whether it succeeds or fails.
        isLoading.value = true
        val result =
            getCheckoutRepository().updateAddressForProducts(
                cartItemId = cartItemId,
                recipientRequest = recipientRequest,
                addressOnly = true
            )
        if (result is ApiResult.Success) {
            result.value
            isLoading.value = false
            onSuccess()
            // Shipping-address tracking fires only in the flowers flavor, and only after a
            // successful update.
            if (AppFlavor.isFlowersApp())
                getTrackingRepository().trackAddShippingAddress()
        }
        if (result is ApiResult.Failure) {
            val e = result.error
            isLoading.value = false
            onSuccess()
            if (e is HttpException) {
                val string = e.response()?.errorBody()?.string()
                if (string != null) {
                    try {
                        val node = getObjectMapper().readTree(string)
                        errorMessage.value = node["errorMessage"].asText()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
