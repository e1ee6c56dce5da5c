package app.ui.checkout

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.analytics.kochava.AnalyticsTracker
import app.cart.CartRepository
import app.cart.model.AddGreetingRequest
import app.cart.model.CartModels
import app.cart.model.GiftMessage
import app.cart.model.PaymentMethod
import app.cart.model.SavedWalletResponse
import app.core.repository.datadog.DataDogRepository
import app.main.helpers.events.NavigationHelper
import app.network.constants.Result as ApiResult
import app.resources.R
import app.support.AppFlavor
import app.support.EventStream
import app.support.mapState
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import web.signin.usecase.LoginState
import java.util.Locale

/**
 * The checkout screen: its two steps (shipping, then payment review) and the header that marks
 * them, the cart as the checkout shows it (items, Passport line, total, cart id), the gift-message
 * check before the payment step, and the back press between the steps.
 */
class CheckoutViewModel : ViewModel(), KoinComponent {
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val trackingRepository: AnalyticsTracker by inject()
    private val dataDogRepository: DataDogRepository by inject()
    private val eventBus: EventStream by inject()
    private val resources: Resources by inject()
    private val appContext: Context by inject()

    private var loadJob: Job? = null

    /** False on the shipping step, true on the payment review step. */
    val isPaymentReviewState = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = loginRepository.loginState.mapState { it is LoginState.LoggedIn }
    val cartId: StateFlow<String?> = checkoutRepository.cartId
    /** The cart's total as PayPal takes an amount: digits with two decimals. */
    val orderTotal: StateFlow<String> = checkoutRepository.lastLoadedResponse.mapState {
        String.format(Locale.US, "%.2f", it?.cartTotal ?: 0.0)
    }
    val hasCartItems = MutableStateFlow(false)
    val showHeader = MutableStateFlow(false)
    val passportItem = MutableStateFlow<CartModels.CartItem2?>(null)
    val passportIncluded = MutableStateFlow(false)
    val isKlarnaPayment = MutableStateFlow(false)
    val isShowSubscriptionDetail: StateFlow<Boolean> =
        combine(isPaymentReviewState, checkoutRepository.isSubscriptionProductInCart) { isReview, hasSubscription ->
            isReview && hasSubscription == true
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val showNoGiftMessageDialog = MutableSharedFlow<Boolean>()
    /** A signed-in customer's saved cards, read with the checkout. */
    val savedCards: StateFlow<List<SavedWalletResponse.WalletDetails>> = checkoutRepository.savedWallet.mapState { it.orEmpty() }

    val shippingIndicatorColor = MutableStateFlow(R.color.dark_purple)
    val shippingTextColor = MutableStateFlow(R.color.dark_purple)
    val paymentReviewIndicatorColor = MutableStateFlow(R.color.cool_gray)
    val paymentReviewTextColor = MutableStateFlow(R.color.cool_gray)

    init {
        viewModelScope.launch {
            checkoutRepository.items.collect { items ->
                hasCartItems.value = items.isNotEmpty()
                showHeader.value = items.isNotEmpty()
            }
        }
        viewModelScope.launch {
            checkoutRepository.passportInCart?.collect { passport ->
                passportItem.value = passport
                passportIncluded.value = passport != null
            }
        }
        viewModelScope.launch {
            checkoutRepository.paymentMethod.collect { method ->
                isKlarnaPayment.value = AppFlavor.isFlowersApp() && method == PaymentMethod.KLARNA
            }
        }
    }

    /** Reads the cart; after a cart merge it is read again even when one is loaded. */
    fun loadCheckout(isLoadCheckoutAfterCartMerge: Boolean) {
        loadJob = viewModelScope.launch { report(checkoutRepository.loadCheckout(reload = isLoadCheckoutAfterCartMerge)) }
        loginRepository.contactId?.let { viewModelScope.launch { report(ApiResult("getSavedCards") { checkoutRepository.getSavedCards(it) }) } }
    }

    /** Each later start reads the cart again, unless a read is still on its way. */
    fun initialize() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch { report(checkoutRepository.loadCheckout(reload = true)) }
    }

    /** Asks first when an item has no gift message; else goes to payment once the cart validates. */
    fun proceedToPayment() {
        viewModelScope.launch {
            if (checkoutRepository.items.value.any { it.getGreetingMessage() == null }) {
                showNoGiftMessageDialog.emit(true)
            } else {
                showPaymentReview()
            }
        }
    }

    fun addNoGiftMessageToAllCartItems() {
        viewModelScope.launch {
            checkoutRepository.items.value.filter { it.getGreetingMessage() == null }.forEach { item ->
                report(
                    checkoutRepository.saveGreetingMessage(
                        AddGreetingRequest(item.cartItemId, GiftMessage(isNoGiftMessageSelected = true), useMessageForAll = false),
                        isReload = false
                    )
                )
            }
            report(checkoutRepository.loadCheckout(reload = true))
            showPaymentReview()
        }
    }

    private suspend fun showPaymentReview() {
        if (report(checkoutRepository.validateCart())) isPaymentReviewState.value = true
    }

    /**
     * Back from payment review returns to shipping while the cart has items; else leaves checkout for the cart
     * below it (NavAction.Back would only run this screen's back callback, and so this, again).
     */
    fun onBackPressed() {
        if (isPaymentReviewState.value && hasCartItems.value) {
            isPaymentReviewState.value = false
        } else {
            NavigationHelper.navigate(eventBus, R.id.screen_cart, null, navOptions { popUpTo(R.id.screen_cart) {}; launchSingleTop = true })
        }
    }

    fun toggleHeader(isPaymentReviewActive: Boolean, isShippingActive: Boolean) {
        shippingIndicatorColor.value = if (isShippingActive) R.color.dark_purple else R.color.cool_gray
        shippingTextColor.value = shippingIndicatorColor.value
        paymentReviewIndicatorColor.value = if (isPaymentReviewActive) R.color.dark_purple else R.color.cool_gray
        paymentReviewTextColor.value = paymentReviewIndicatorColor.value
    }

    fun setPassportMembership(isAdded: Boolean) {
        viewModelScope.launch { report(checkoutRepository.setPassport(isAdded, false)) }
    }

    /** Tells the attribution tracker what the shipping step added: the gift message and the Passport. */
    fun callAttributionAPIs() {
        checkoutRepository.greeting.value?.greetingMessage?.let { trackingRepository.trackAddGiftMessage(it) }
        passportItem.value?.let { trackingRepository.trackAddPassport(it.getProduct().productName.orEmpty()) }
    }

    fun onCallUsClicked() {
        val uri = Uri.fromParts("tel", resources.getString(R.string.app_contact_number), null)
        try {
            appContext.startActivity(Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app can dial
        }
    }

    /** A failed call is logged; the screen stays as it is. */
    private fun report(result: ApiResult<*>): Boolean {
        if (result is ApiResult.Failure) dataDogRepository.logError(result.error.message, result.error)
        return result is ApiResult.Success
    }
}
