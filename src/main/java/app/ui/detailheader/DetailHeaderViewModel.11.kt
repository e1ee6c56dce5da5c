package app.ui.detailheader

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.AnalyticsParam
import com.example.shop.app.helpers.ErrorUtils
import app.main.helpers.events.NavigationHelper
import app.core.repository.datadog.DataDogRepository
import injection.InjectionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import runtime.strings.ResourceStrings
import java.net.UnknownHostException

class DetailHeaderViewModel : ViewModel(), InjectionContext {

    fun trackFirebaseEvent(eventName: String) {
        // No event is sent until both name and URL are known.
        if (productName.value == null || productUrl.value == null) {
            return
        }
        analyticsTracker.trackEvent(
            eventName,
            bundleOf(
                AnalyticsParam.PDP_PRODUCT_NAME.value to productName.value,
                AnalyticsParam.CURRENT_PRODUCT_URL.value to productUrl.value
            )
        )
    }

    companion object {
        private const val TAG = "DetailHeaderViewModel"
    }

    private val productName: StateFlow<String?>
    private val productUrl: StateFlow<String?>
    val isLoggedIn: StateFlow<Boolean>
    val isLoading = MutableStateFlow(false)
    private val cartItemId = MutableStateFlow<String?>(null)

    fun addToCart(onSuccess: () -> Unit) {
        viewModelScope.launch {
            isLoading.value = true
            val addToCartRequestData = getAddToCartRequest()
            if (addToCartRequestData == null) {
                return@launch
            }

            try {
                // Every catch resets this to false, while success leaves it true, so it tells
                // whether the last attempt went through.
                addItemToCartFlow.value = true
                val checkoutRepo = checkoutRepository
                val addToCartRequest = AddToCartRequest(addToCartRequestData)
                // A recipient goes to the repository only when isAddToCartAllowed() holds;
                // otherwise null is sent.
                val rec: AddToCartRequest.Recipient? = if(isAddToCartAllowed()) {
                    recipientDetail.value!!
                } else {
                    null
                } 
                
                val addToCartResponseEntity =
                    checkoutRepo.addToCart(addToCartRequest = addToCartRequest, recipientDetail = rec, product = product.value, isBuyNowCartOptionSelected = isBuyNowCartOptionSelected)
                // Only the first returned cart item's id is kept; it is null for a null response
                // or an empty list.
                cartItemId.value = addToCartResponseEntity?.cartItems?.firstOrNull()?.cartItemId
                //link address
                if(addToCartResponseEntity!= null && isAddToCartAllowed()){
                    // A non-null response with adding allowed defers onSuccess until linkAddress
                    // calls it back; without a cart item id, a fallback string is passed instead.
                    linkAddress(recipientDetail = recipientDetail.value!!, cartItemId = cartItemId.value ?: ResourceStrings.lookupString("9982"), onSuccess = { onSuccess() })
                } else {
                    onSuccess()
                }
            } catch (e: HttpException) {
                addItemToCartFlow.value = false
                // The login dialog appears only for session or access errors while logged in;
                // every other HTTP error gets an extracted message.
                if (ErrorUtils.isSessionOrAccessError(e) && isLoggedIn.value == true) {
                    NavigationHelper.showDialog(
                        eventBus,
                        R.id.dialog_login
                    )
                } else {
                    try {
                        // Extraction runs on Dispatchers.IO; if it throws, the original HTTP error
                        // is logged to DataDog and errorMessage keeps its previous value.
                        errorMessage.value = withContext(Dispatchers.IO) {
                            HttpErrorMessageExtractor(this@DetailHeaderViewModel, e)()
                        }
                    } catch (extractorError: Exception) {
                        val errorMsg = e.message
                            ?: e.localizedMessage
                            ?: ResourceStrings.lookupString("9982")
                        dataDogRepository.logError(
                            message = errorMsg,
                            throwable = e
                        )
                        extractorError.printStackTrace()
                    }
                }
            } catch (e: UnknownHostException) {
                addItemToCartFlow.value = false
                Log.e(TAG, "Add to cart returns an error: ${e.message}")
                // Unlike HTTP errors, no error message is set here.
                if (isLoggedIn.value == true) {
                    NavigationHelper.showDialog(
                        eventBus,
                        R.id.dialog_login
                    )
                }
            } catch (e: Exception) {
                addItemToCartFlow.value = false
                val errorMsg = e.message
                    ?: e.localizedMessage
                    ?: ResourceStrings.lookupString("9982")
                dataDogRepository.logError(
                    message = errorMsg,
                    throwable = e
                )
                Log.e(TAG, "Add to cart returns an error: ${e.message}")
            } finally {
                // This resets loading after success or any caught failure.
                isLoading.value = false
            }
        }
    }
}
