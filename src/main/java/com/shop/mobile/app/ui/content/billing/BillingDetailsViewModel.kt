/*
 * Holds the billing and order-summary values for one order as read-only state flows that a screen
 * observes, filled in by loadDetails from an OrderDetailEntry.BillingDetails. loadDetails copies
 * fields, derives a payment method label and a masked card number, and regroups fees so delivery
 * and bottle fees show together as one regulatory fee. When that fee is above zero it launches a
 * content fetch in viewModelScope that updates the fee label and the list of matching checkout
 * charges. onClickRegulatoryFeeInfo later sends both to a dialog through the event bus, so until
 * the fetch finishes the dialog gets the fallback label and an empty list.
 */
package com.shop.mobile.app.ui.content.billing

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringLookup
import app.resources.R
import content.api.ContentApi
import app.cart.model.CardType
import app.cart.model.OrderDetailEntry
import app.cart.model.PaymentProvider
import app.content.raw.CheckoutCharge
import app.support.EventStream
import app.support.events.showDialog
import app.support.orDefault
import app.support.orFallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BillingDetailsViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val resources: Resources by inject()
    private val pageContentRepository: ContentApi by inject()

    // Models
    private val _name = MutableStateFlow("")

    val name: StateFlow<String>
        get() = _name

    private val _address = MutableStateFlow("")

    val address: StateFlow<String>
        get() = _address

    private val _email = MutableStateFlow("")

    val email: StateFlow<String>
        get() = _email

    private val _paymentMethod = MutableStateFlow("")

    val paymentMethod: StateFlow<String>
        get() = _paymentMethod

    private val _thirdPartyType = MutableStateFlow("")

    val thirdPartyType: StateFlow<String>
        get() = _thirdPartyType

    private val _cardNumber = MutableStateFlow("")

    val cardNumber: StateFlow<String>
        get() = _cardNumber

    private val _subTotal = MutableStateFlow(0.0)

    val subtotal: StateFlow<Double>
        get() = _subTotal

    private val _shippingCost = MutableStateFlow(0.0)

    val shippingCost: StateFlow<Double>
        get() = _shippingCost

    private val _regulatoryFee = MutableStateFlow(0.0)

    val regulatoryFee: StateFlow<Double>
        get() = _regulatoryFee

    private val _tax = MutableStateFlow(0.0)

    val tax: StateFlow<Double>
        get() = _tax

    private val _giftCardAmount = MutableStateFlow(0.0)

    val giftCardAmount: StateFlow<Double>
        get() = _giftCardAmount

    private val _orderTotal = MutableStateFlow(0.0)

    val orderTotal: StateFlow<Double>
        get() = _orderTotal

    private val _promoAmount = MutableStateFlow(0.0)

    val promoAmount: StateFlow<Double>
        get() = _promoAmount

    private val _isGiftCardApplied = MutableStateFlow(false)

    val isGiftCardApplied: StateFlow<Boolean>
        get() = _isGiftCardApplied

    private val _giftCardNumber = MutableStateFlow("")

    val giftCardNumber: StateFlow<String>
        get() = _giftCardNumber

    private val _isCompletePaymentDoneUsingGiftCard = MutableStateFlow(false)

    val isCompletePaymentDoneUsingGiftCard: StateFlow<Boolean>
        get() = _isCompletePaymentDoneUsingGiftCard

    /**
     * Starts with the local resource string so the label has a value before or without fetched
     * content; reading resources here resolves the injected Resources while the view model is
     * being constructed.
     */
    private val _regulatoryFeeLabel =
        MutableStateFlow(
            resources
                .getString(
                    R.string.label_module_order_summary_regulatory_fee
                )
        )

    val regulatoryFeeLabel: StateFlow<String>
        get() = _regulatoryFeeLabel

    /**
     * Stays empty until a fetch finishes, and becomes null when the fetch fails or the content has
     * no charges list; it goes into the dialog bundle as it is.
     */
    private var checkoutCharges: List<CheckoutCharge>? = ArrayList()

    /**
     * The caller passes the raw fees, and only charges whose fee was positive on this order are
     * kept. Example: bottleFee 0.5 and deliveryFee 0 keep only the charge with code bottlefee.
     */
    private fun getCheckoutChargesDisclaimerContent(
        bottleFee: Double = 0.0,
        deliveryFee: Double = 0.0
    ) {
        viewModelScope.launch {
            val result = pageContentRepository.getCheckoutChargesDisclaimerContent()
            // A failed result gives null here, so the label falls back to the resource string and
            // checkoutCharges becomes null.
            val checkoutDisclaimerContent = result.getOrNull()

            _regulatoryFeeLabel.value =
                (checkoutDisclaimerContent?.title)
                    .orFallback(
                        resources.getString(
                            R.string.label_module_order_summary_regulatory_fee
                        )
                    )
            checkoutCharges =
                checkoutDisclaimerContent
                    ?.checkoutCharges
                    ?.mapNotNull {
                        when {
                            // Code "4" is the delivery charge
                            deliveryFee > 0 && it.code == "4" -> it
                            bottleFee > 0 && it.code == "bottlefee" -> it
                            else -> null
                        }
                    }
        }
    }

    private fun getPaymentMethodName(
        thirdPartyType: String? = null,
        paymentMethod: String? = null
    ): String {
        // A KLARNA_K4 provider, matched ignoring case, is shown as KLARNA whatever the payment
        // method says; otherwise a null or blank method becomes an empty string.
        return when {
            !thirdPartyType.isNullOrBlank() &&
                thirdPartyType.equals(
                    PaymentProvider.KLARNA_K4.value,
                    ignoreCase = true
                ) -> PaymentProvider.KLARNA.value
            paymentMethod.isNullOrBlank() -> ""
            else -> paymentMethod
        }
    }

    // Masks the card number according to the card type
    private fun formatCardNumber(number: String, cardType: CardType) =
        if (number.isBlank()) {
            // Blank input returns only the looked-up string, and the card type is not checked.
            StringLookup.lookupStringFlagged("9879")
        } else {
            // Each non-digit character of the number is replaced by the same looked-up string, and
            // digits are kept.
            val cardPrefix =
                Regex("[^\\d]")
                    .replace(
                        number,
                        StringLookup.lookupStringFlagged("9879")
                    )
            // Card types not listed ignore that result and only turn each asterisk of the raw
            // number into a bullet.
            when (cardType) {
                CardType.AMEX ->
                    StringLookup.lookupStringFlagged("9880") + cardPrefix
                CardType.VISA,
                CardType.MASTERCARD,
                CardType.DISCOVER ->
                    "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
                        cardPrefix
                else -> number.replace("*", "\u2022")
            }
        }

    /**
     * Reads the label and charges when the click happens, so the dialog shows whatever the fetch
     * has set by then.
     */
    fun onClickRegulatoryFeeInfo() {
        eventBus.showDialog(
            id = R.id.dialog_checkout_charges_disclaimer,
            message =
                bundleOf(
                    "checkout_charges_title" to regulatoryFeeLabel.value,
                    "checkout_charges_disclaimer" to checkoutCharges
                )
        )
    }

    fun loadDetails(billingDetails: OrderDetailEntry.BillingDetails?) {
        // A null entry leaves every flow at its previous value.
        billingDetails?.apply {
            _name.value = name
            _address.value = address
            _email.value = email
            _thirdPartyType.value = thirdPartyType ?: ""
            // Receives the raw, possibly null, thirdPartyType, not the empty-string default stored
            // above.
            _paymentMethod.value = getPaymentMethodName(thirdPartyType, paymentMethod)
            _cardNumber.value = formatCardNumber(cardNumber.orEmpty(), cardType)
            _isGiftCardApplied.value = isGiftCardApplied
            _giftCardNumber.value = giftCardNumber.orEmpty()
            _isCompletePaymentDoneUsingGiftCard.value = isCompletePaymentDoneUsingGiftCard
            _subTotal.value = subTotal
            _promoAmount.value = promotionDiscountAmount
            // Delivery fee moves from shipping and bottle fee from tax into the regulatory fee
            _shippingCost.value = shippingAndServiceCost - deliveryFee
            _regulatoryFee.value = bottleFee + deliveryFee
            _tax.value = tax - bottleFee
            // Copied as given and not recomputed from the regrouped parts.
            _orderTotal.value = orderTotal
            _giftCardAmount.value = giftCardAmount.orDefault()
            // The qualified name makes this refer to the view model's flow, not a member of the
            // apply receiver. A zero or negative sum skips the fetch, so the label and charges
            // keep their earlier values.
            if (this@BillingDetailsViewModel.regulatoryFee.value > 0) {
                getCheckoutChargesDisclaimerContent(bottleFee, deliveryFee)
            }
        }
    }
}
