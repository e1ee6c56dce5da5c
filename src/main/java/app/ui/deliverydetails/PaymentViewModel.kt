package app.ui.deliverydetails

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.FeatureFlags
import app.cart.model.CompleteCartRequest
import app.main.helpers.events.NavigationHelper
import app.network.constants.Result as ApiResult
import app.support.EventStream
import app.support.Validator
import app.ui.checkout.OrderConfirmationFragment
import app.ui.location.ValidatedField
import com.braintreepayments.api.PayPalAccountNonce
import app.cart.CartRepository
import app.cart.model.PaymentMethod
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.CardType
import app.cart.model.SavedWalletResponse
import app.support.isCardExpired
import app.support.mapState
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
import kotlinx.coroutines.yield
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
    private val eventBus: EventStream by inject()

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
    val contactInfoEmail: ValidatedField = ValidatedField.create(viewModelScope, Validator.email())
    /** False when PayPal's billing address lacks a part an order needs; null before a PayPal result. */
    val isValidBillingAddressFromPaypalAccountNonce = MutableStateFlow<Boolean?>(null)
    val payPalAccountNonce = MutableStateFlow<PayPalAccountNonce?>(null)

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

    val isLoggedIn: StateFlow<Boolean> = loginRepository.loginState.mapState { loginRepository.isAccountLoggedIn() }
    val showCardInfo = MutableStateFlow(true)
    val showBillingInfo = MutableStateFlow(true)
    /** Saved cards to choose from, for a signed-in customer. */
    val showCardDropDown: StateFlow<Boolean> = checkoutRepository.savedWallet.mapState { !it.isNullOrEmpty() }
    val isShowSaveCreditCardCheckBox: StateFlow<Boolean> = isLoggedIn
    val isSavePaymentMethod = MutableStateFlow(false)
    /** The saved card to pay with; null while a new card is entered. */
    val selectedCard = MutableStateFlow<SavedWalletResponse.WalletDetails?>(null)
    /** The checkout's step, as the checkout screen's view model tells it. */
    val isPaymentReviewState = MutableStateFlow(false)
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
    val contactInfoPhoneNumber: ValidatedField =
        ValidatedField.create(viewModelScope, Validator.phoneNumber(R.string.label_payment_info_contact_phone))

    init {
        // A signed-in customer's e-mail is the contact e-mail, whose field is read-only then.
        viewModelScope.launch {
            loginRepository.userProfile.collect { if (loginRepository.isAccountLoggedIn()) contactInfoEmail.text.value = it?.email }
        }
        // A billing address from the billing sheet clears the error that asked for one.
        viewModelScope.launch { billingAddress.collect { if (it != null) billingAddressErrorText.value = null } }
    }

    /** Empties the security code and stops the check that the change starts, so no error shows. */
    fun clearCardCVVTextWithoutError() {
        cardCVV.text.value = null
        viewModelScope.launch {
            yield()
            cardCVV.cancelValidationJob()
            cardCVV.clearError()
        }
    }

    fun onClickAddEditBillingAddress() = NavigationHelper.showDialog(eventBus, R.id.dialog_billing_address)

    /**
     * The contact email and, where the method needs it, the checkout's billing address; onInvalid
     * gets the first field in error.
     */
    fun validateFields(isValidateBillingAddress: Boolean, isValidateEmail: Boolean, onValid: () -> Unit, onInvalid: (String?) -> Unit) {
        viewModelScope.launch {
            when {
                isValidateEmail && !contactInfoEmail.validateNow() -> onInvalid("email")
                isValidateBillingAddress && orderBillingAddress() == null -> {
                    billingAddressErrorText.value = resources.getString(R.string.label_payment_info_billing_address_alert)
                    onInvalid("invalidBillingAddress")
                }
                else -> onValid()
            }
        }
    }

    fun validateFieldsForVenmo(onValid: () -> Unit, onInvalid: (String?) -> Unit) = validateFields(false, true, onValid, onInvalid)

    fun validateShippingAndBillingDataForKlarna(onValid: () -> Unit, onInvalid: (String?) -> Unit) =
        validateFields(true, true, onValid, onInvalid)

    /** The billing sheet's address, else that of the recipient ticked as billing; null with neither. */
    private fun orderBillingAddress(): CompleteCartRequest.BillingAddress? {
        val email = contactInfoEmail.text.value
        billingAddress.value?.run {
            return CompleteCartRequest.BillingAddress(
                firstName, lastName, email, phoneNumber, addressLineOne, addressLineTwo, city, stateProvince, postalCode, country
            )
        }
        return checkoutRepository.checkoutBillingAddress.value.recipientAddress?.run {
            CompleteCartRequest.BillingAddress(firstName, lastName, email, phoneNumber, address1, address2, city, state, zipCode, country)
        }
    }

    /** The first card field in error, as the checkout screen names it; a saved card asks for its security code alone. */
    private suspend fun invalidCardField(): String? {
        val isNewCard = selectedCard.value == null
        return when {
            isNewCard && !cardName.validateNow() -> "nameOnCreditCard"
            isNewCard && !cardNumber.validateNow() -> "accountNumber"
            isNewCard && !cardExpiration.validateNow() -> "expirationYear"
            !cardCVV.validateNow() -> "cvv"
            else -> null
        }
    }

    /** Places the order with the card, its billing address and the contact email, then shows its confirmation. */
    fun onPlaceOrder(onInvalid: (String?) -> Unit) = validateFields(true, true, {
        viewModelScope.launch { invalidCardField()?.let { onInvalid(it) } ?: placeOrder() }
    }, onInvalid)

    private fun placeOrder() {
        viewModelScope.launch {
            isLoading.value = true
            val savedCard = selectedCard.value
            val contactId = loginRepository.contactId.orEmpty()
            val number = cardNumber.text.value.orEmpty().replace(" ", "")
            val expiration = cardExpiration.text.value.orEmpty()
            checkoutRepository.savePaymentMethod(PaymentMethod.CREDIT_CARD, contactId, isLoggedIn.value)
            if (savedCard == null && isSavePaymentMethod.value) {
                runCatching { checkoutRepository.addCreditCard(contactId, number, cardBrand.value, cardName.text.value.orEmpty(), expiration, false) }
            }
            val payment = savedCard?.let { CompleteCartRequest.Payment(brand = it.cardType, cvv = cardCVV.text.value, walletId = it.walletId) }
                ?: CompleteCartRequest.Payment(
                    cardBrand.value.value, cardName.text.value, number, expiration.substringBefore('/'), expiration.substringAfter('/'), cardCVV.text.value
                )
            val result = checkoutRepository.finishCheckout(CompleteCartRequest(orderBillingAddress() ?: CompleteCartRequest.BillingAddress(), payment), isQuickPayCheckout)
            isLoading.value = false
            when (result) {
                is ApiResult.Success -> NavigationHelper.navigate(
                    eventBus, R.id.screen_order_confirmation, bundleOf(OrderConfirmationFragment.ARG_EMAIL to contactInfoEmail.text.value)
                )
                is ApiResult.Failure -> errorMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }

    /** PayPal's billing address must hold a street, city and postal code before its nonce is used. */
    fun validateBillingAddressForPaypalUsingPayPalAccountNonce(nonce: PayPalAccountNonce) {
        val address = nonce.billingAddress
        val isValid = !address.streetAddress.isNullOrBlank() && !address.locality.isNullOrBlank() && !address.postalCode.isNullOrBlank()
        isValidBillingAddressFromPaypalAccountNonce.value = isValid
        if (isValid) payPalAccountNonce.value = nonce
    }
}
