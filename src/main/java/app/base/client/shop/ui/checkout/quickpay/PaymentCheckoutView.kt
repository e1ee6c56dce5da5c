/*
 * Declares the UI calls a checkout flow makes on its screen: loading state, payment method labels,
 * toasts and error dialogs, the PayPal billing address alert, starting Venmo or Klarna, and the
 * terms text.
 */
package app.base.client.shop.ui.checkout.quickpay

import app.cart.model.PaymentMethod
import app.ui.datepicker.AnnotatedTextView as PaymentTermsView

interface PaymentCheckoutView {

    fun setLoadingVisible(isShow: Boolean?)

    fun getPaymentMethodText(paymentMethod: PaymentMethod): String

    fun showToast(errorMessage: String?)

    fun showPaypalBillingAddressDialog()

    fun showDialogMessage(errorMessage: String?)

    fun startVenmoCheckout()

    fun startKlarnaCheckout()

    fun setTermsAndConditionsAccordingToPaymentMethod(
        isPassportIncluded: Boolean,
        textPaymentTermsAndConditions: PaymentTermsView,
        paymentMethod: String
    )

}
