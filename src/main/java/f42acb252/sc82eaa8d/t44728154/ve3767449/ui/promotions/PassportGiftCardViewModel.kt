/*
 * Removes every gift card applied to the cart and, on request, loads the cart once, exposing a
 * loading flag and a user-facing error message as state flows. initialize sets two flags. The
 * fetch flag drives a collector started in init, which loads the cart only while the repository
 * holds no loaded response. The reload flag is passed through to the repository on removal. Both
 * the cart load and the removal raise the shared loading flag and lower it in finally. Failures
 * become an error message, a login dialog, a guest login, or a DataDog log entry.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringLookup
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.R
import com.example.app.core.domain.login.LoginRepository
import app.core.repository.datadog.DataDogRepository
import app.cart.CartRepository
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.getIsLoggedInStateFlow
import app.support.isInternalServerError
import app.support.isSessionOrAccessError
import app.support.logMessage
import app.support.logMessageWithThrowable
import app.support.mapState
import app.support.navigation.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PassportGiftCardViewModel : ViewModel(), KoinComponent {

    private val resources by inject<Resources>()
    private val eventBus by inject<EventStream>()
    private val checkoutRepository by inject<CartRepository>()
    private val loginRepository by inject<LoginRepository>()
    private val dataDogRepository by inject<DataDogRepository>()
    private val objectMapper: ObjectMapper by inject<ObjectMapper>()
    /**
     * Stays false until initialize sets it, and is forwarded unchanged to removeGiftCards on every
     * removal.
     */
    private var isReloadCartDetail = false
    /**
     * Written by both getCart and removeGiftCards: set true when either starts and false in its
     * finally block.
     */
    private val _isGiftCardLoading = MutableStateFlow(false)
    /**
     * Keeps its value until resetGiftCardErrorMessage clears it. A message left over also stops
     * handleAddRemoveError from writing the generic server-error text, because that fallback only
     * applies while this is blank.
     */
    private val _giftCardRemoveErrorMessage = MutableStateFlow<String?>(null)
    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)
    val isGiftCardLoading: StateFlow<Boolean>
        get() = _isGiftCardLoading
    /**
     * As a StateFlow, assigning the value it already holds emits nothing, so calling
     * initialize(true) twice starts at most one load.
     */
    private val isFetchCartDetail = MutableStateFlow(false)
    val giftCardRemoveErrorMessage: StateFlow<String?>
        get() = _giftCardRemoveErrorMessage
    val isGiftCardsAddedInCart = checkoutRepository.isGiftCardsAddedInCart
    /**
     * Snapshot of applied gift card ids from the last loaded cart. It is an empty list when no
     * cart is loaded or none are applied, and in that case removal sends an empty list.
     */
    private val giftCardIds = checkoutRepository.lastLoadedResponse.mapState {
        it?.appliedGiftCards?.map { it.giftCardId } ?: emptyList()
    }

    init {
        viewModelScope.launch {

            launch {
                isFetchCartDetail.collect {
                    // A load happens only for true with no cached response. For example,
                    // initialize(true) after a cart has already loaded does nothing.
                    if (it && checkoutRepository.lastLoadedResponse.value == null) {
                        withContext(Dispatchers.IO) {
                            getCart()
                        }
                    }
                }
            }

        }
    }

    /**
     * Call this before removeGiftCards so the reload flag is applied. Both parameters default to
     * false.
     */
    fun initialize(isFetchCartDetail: Boolean = false, isReloadCartDetail: Boolean = false) {
        this.isFetchCartDetail.value = isFetchCartDetail
        this.isReloadCartDetail = isReloadCartDetail
    }

    fun removeGiftCardsFromCart(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                _isGiftCardLoading.value = true // start giftcard remove process
                val giftCards =
                    checkoutRepository.removeGiftCards(giftCardIds.value, isReloadCartDetail)
                when (giftCards) {
                    is ApiResult.Success -> {
                        // A Success carrying false ends without calling onSuccess and without
                        // setting any error message.
                        if (giftCards.value) onSuccess()
                    }

                    is ApiResult.Failure -> {
                        handleAddRemoveError(giftCards.error)
                    }
                }
            } finally {
                _isGiftCardLoading.value = false
            }
        }
    }

    fun resetGiftCardErrorMessage() {
        _giftCardRemoveErrorMessage.value = null
    }

    private suspend fun getCart() {
        try {
            _isGiftCardLoading.value = true // start getCart process
            // The repository decides whether a network call is needed. If not, this only toggles
            // the loading flag.
            if (checkoutRepository.needToCallGetCart()) {
                checkoutRepository.getCart()
            }
        } catch (exception: HttpException) {
            // The error body is read once here and parsed from the saved string below. A null body
            // skips all handling except the finally block.
            val errorBody = exception.response()?.errorBody()?.string()
            try {
                withContext(Dispatchers.IO) {
                    errorBody?.let {
                        val jsonNode = objectMapper.readTree(errorBody)
                        val errorKey = jsonNode?.get("errorKey")?.asText()

                        // A session or access error while logged in opens the login dialog.
                        // Otherwise, including a session error while logged out, any errorKey
                        // other than ERROR_CART_NOT_FOUND (compared case-insensitively) sets the
                        // message. A cart-not-found key leaves state unchanged.
                        when {
                            exception.isSessionOrAccessError() && isLoggedIn.value ->
                                eventBus.showDialog(R.id.dialog_login)

                            errorKey.isNullOrBlank() || !errorKey.equals(
                                "ERROR_CART_NOT_FOUND",
                                ignoreCase = true
                            ) -> {
                                // Reads the field named by the looked-up key. If that field is
                                // absent, the result is null and any existing message is cleared.
                                _giftCardRemoveErrorMessage.value =
                                    objectMapper.readTree(errorBody)
                                        ?.get(StringLookup.lookupStringFlagged("10262"))
                                        ?.asText()
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                // JSON parsing failures are logged here and not rethrown, so getCart always
                // returns normally.
                dataDogRepository.logError(
                    message = ex.message ?: ex.localizedMessage,
                    throwable = ex
                )
            }
        } catch (exception: Exception) {
            // Any non-HTTP failure of the cart load is logged locally and sent to DataDog, with no
            // message shown.
            logMessageWithThrowable(TAG, StringLookup.lookupStringFlagged("10275"), exception)
            dataDogRepository.logError(
                message = exception.message ?: exception.localizedMessage,
                throwable = exception
            )
        } finally {
            _isGiftCardLoading.value = false // stop getCart process
        }
    }

    /**
     * Turns a removal failure into UI state: a login action, an error message, or a log entry,
     * depending on the exception type.
     */
    private suspend fun handleAddRemoveError(error: Exception) {
        when {
            error is HttpException -> {
                when {
                    error.isSessionOrAccessError() -> {
                        // Logged-out users get a guest login; logged-in users are asked to log in
                        // again through the dialog.
                        if (!isLoggedIn.value) loginRepository.loginAsGuest() else eventBus.showDialog(
                            R.id.dialog_login
                        )
                    }

                    else -> {
                        val errorResponse = error.response()
                        val errorBody = errorResponse?.errorBody()?.string()
                        try {
                            errorBody?.let {
                                val jsonNode = objectMapper.readTree(errorBody)
                                val errorMessage = jsonNode?.get("errorMessage")?.asText()
                                // Only a non-empty errorMessage from the body replaces the current
                                // message.
                                if (!errorMessage.isNullOrEmpty()) {
                                    _giftCardRemoveErrorMessage.value = errorMessage
                                }
                            }
                            // Fallback: for example, a 500 response whose body has no errorMessage
                            // shows the generic server-error string.
                            if (giftCardRemoveErrorMessage.value.isNullOrBlank() && errorResponse?.code()
                                    .isInternalServerError()
                            ) {
                                _giftCardRemoveErrorMessage.value =
                                    resources.getString(R.string.error_message_server_error)
                            }
                        } catch (e: Exception) {
                            // Logs the original HTTP error, not the parse exception e.
                            logMessage(
                                TAG,
                                "Get Error in Add Remove Gift Cards from Cart : ${error.message}"
                            )
                            val errorMessage = error.message ?: error.localizedMessage ?: ""
                            dataDogRepository.logError(
                                message = errorMessage,
                                throwable = error
                            )
                            e.printStackTrace()
                        }
                    }
                }
            }

            // DNS failure, so no server was reached. It shows the add-to-cart failure text.
            error is UnknownHostException -> {
                logMessage(TAG, "Get Error in Add Remove Gift Cards from Cart : ${error.message}")
                _giftCardRemoveErrorMessage.value =
                    resources.getString(R.string.error_message_add_to_cart_exception)
            }

            // The request timed out; the timeout text is shown.
            error is SocketTimeoutException -> {
                _giftCardRemoveErrorMessage.value =
                    resources.getString(R.string.error_message_server_timeout_error)
            }

            else -> logMessage(TAG, StringLookup.lookupStringFlagged("10276") + error.message)
        }
    }

    /**
     * TAG is shared by the local log calls in this class.
     */
    private companion object {
        private const val TAG = "PassportGiftCardViewModel"
    }
}
