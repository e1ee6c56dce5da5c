package app.ui.deliverydetails

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.FeatureFlags
import app.cart.CartRepository
import app.cart.model.PaymentMethod
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.CardType
import app.main.helpers.events.NavigationHelper
import app.support.EventStream
import app.support.Validator
import app.support.isCardExpired
import app.support.mapState
import app.ui.location.ValidatedField
import com.example.app.core.domain.login.LoginRepository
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

    // The card form (view_payment_form): the card fields, the billing address and the contact fields.
    private val loginRepository: LoginRepository by inject()
    private val eventBus: EventStream by inject()

    val isLoggedIn: StateFlow<Boolean> = loginRepository.loginState.mapState { loginRepository.isAccountLoggedIn() }
    val showCardInfo = MutableStateFlow(true)
    val showBillingInfo = MutableStateFlow(true)
    /** Saved cards to choose from, for a signed-in customer. */
    val showCardDropDown: StateFlow<Boolean> = checkoutRepository.savedWallet.mapState { !it.isNullOrEmpty() }
    val isShowSaveCreditCardCheckBox: StateFlow<Boolean> = isLoggedIn
    val isSavePaymentMethod = MutableStateFlow(false)
    val billingAddress: MutableStateFlow<AddressBookResponse.AddressBookContact.Address?> = checkoutRepository.cachedBillingAddress
    val billingAddressErrorText = MutableStateFlow<String?>(null)
    val isShowBillingAddressView: StateFlow<Boolean> = billingAddress.mapState { it != null }
    val isCheckedSaveBillingAddressDefault = MutableStateFlow(false)
    val phoneNumberPrefix = MutableStateFlow(resources.getString(R.string.label_checkout_us_contact_prefix))

    val cardName: ValidatedField = ValidatedField.create(
        viewModelScope, Validator.required(resources.getString(R.string.label_payment_info_card_name_required))
    )
    val cardNumber: ValidatedField = ValidatedField.create(
        viewModelScope,
        Validator.required(resources.getString(R.string.label_payment_info_card_number_required)) +
            Validator.condition(resources.getString(R.string.error_update_payment_method_screen_invalid_card_number)) {
                CardType.getPaymentCardType(it.replace(" ", "")) != CardType.NONE
            }
    )
    /** The brand that the card number's digits show. */
    val cardBrand: StateFlow<CardType> = cardNumber.text.mapState { CardType.getPaymentCardType(it.orEmpty().replace(" ", "")) }
    val showCardIcon: StateFlow<Boolean> = cardBrand.mapState { it != CardType.NONE }
    val cvvRequiredLength: StateFlow<Int> = cardBrand.mapState { it.cvvLength }
    val cardCvvHint: StateFlow<String> = cardBrand.mapState {
        resources.getString(if (it == CardType.AMEX) R.string.label_payment_info_card_cid else R.string.label_payment_info_card_cvv)
    }
    val cardExpiration: ValidatedField = ValidatedField.create(
        viewModelScope,
        Validator.required(resources.getString(R.string.label_payment_info_card_expiration_required)) +
            Validator.condition(resources.getString(R.string.error_update_payment_method_screen_card_expired)) {
                it.length == 5 && runCatching { !it.isCardExpired("MM/d/yy") }.getOrDefault(false)
            }
    )
    val cardCVV: ValidatedField = ValidatedField.create(
        viewModelScope,
        Validator.required(resources.getString(R.string.label_payment_info_card_cvv_required)) +
            Validator.condition(resources.getString(R.string.label_payment_info_card_cvv_invalid)) {
                it.length == cvvRequiredLength.value
            }
    )
    val contactInfoEmail: ValidatedField = ValidatedField.create(viewModelScope, Validator.email())
    val contactInfoPhoneNumber: ValidatedField =
        ValidatedField.create(viewModelScope, Validator.phoneNumber(R.string.label_payment_info_contact_phone))

    fun onClickAddEditBillingAddress() = NavigationHelper.showDialog(eventBus, R.id.dialog_billing_address)
}
