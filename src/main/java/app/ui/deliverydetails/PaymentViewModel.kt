package app.ui.deliverydetails

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.FeatureFlags
import app.cart.CartRepository
import app.cart.model.PaymentMethod
import app.network.ApiErrorHandler
import app.resources.R
import app.support.SingleLiveEvent
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.state.CheckoutEvent
import payment.venmo.KlarnaPaymentContract

/**
 * The payment step of a checkout (or of a quick checkout): the chosen payment method, the
 * PayPal/Venmo client token, and the state of the Klarna payment view.
 */
class PaymentViewModel(private val isQuickPayCheckout: Boolean = false) : ViewModel(), KoinComponent {
    private val checkoutRepository: CartRepository by inject()
    private val klarnaPaymentRepository: KlarnaPaymentContract by inject()
    private val apptimizeRepository: FeatureFlags by inject()
    private val resources: Resources by inject()

    val isLoading = MutableStateFlow(false)
    val errorMessage = SingleLiveEvent<String?>()
    /** The cart's payment method, so the choice stays with the cart. */
    val paymentMethodSelected: MutableStateFlow<PaymentMethod> = checkoutRepository.paymentMethod
    val isShowPaypalPaymentOption =
        MutableStateFlow(!isQuickPayCheckout || apptimizeRepository.isShowPaypalOptionForQuickPay())
    val isShowVenmoPaymentOption: StateFlow<Boolean> = MutableStateFlow(apptimizeRepository.isVenmoPaymentOptionEnabled())
    val isShowKlarnaPaymentOption: StateFlow<Boolean> = MutableStateFlow(apptimizeRepository.isKlarnaPaymentOptionEnabled())
    /** The Klarna payment view shows while Klarna is the chosen method. */
    val isShowKlarnaPaymentView: StateFlow<Boolean> = paymentMethodSelected.map { it == PaymentMethod.KLARNA }
        .stateIn(viewModelScope, SharingStarted.Eagerly, paymentMethodSelected.value == PaymentMethod.KLARNA)
    val isGiftCardDiscountComplete = MutableStateFlow(false)
    /** (payNow, clientToken) once the token for the chosen method is read; null before. */
    val clientToken = MutableStateFlow<Pair<Boolean, String>?>(null)
    val isKlarnaPaymentViewLoaded = MutableStateFlow(false)
    val paymentState: MutableStateFlow<CheckoutEvent> = klarnaPaymentRepository.paymentState
    var klarnaSessionData: String? = null
        private set
    private var klarnaAuthToken: String? = null

    fun getClientToken(payNow: Boolean = false) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                clientToken.value = payNow to checkoutRepository.getClientToken(paymentMethodSelected.value.value)
            } catch (e: Exception) {
                errorMessage.value = ApiErrorHandler.handleError(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun updatePaymentCheckoutViewState(event: CheckoutEvent) {
        paymentState.value = event
    }

    fun setKlarnaAuthToken(authToken: String?) {
        klarnaAuthToken = authToken
    }

    fun handleKlarnaError(error: KlarnaPaymentsSDKError) {
        val message = resources.getString(R.string.klarna_payment_method_not_available)
        paymentState.value = CheckoutEvent.CheckoutError(message = message)
        errorMessage.value = message
        isLoading.value = false
    }
}
