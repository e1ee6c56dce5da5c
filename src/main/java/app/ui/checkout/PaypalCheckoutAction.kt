/*
 * Tracks the PayPal add-payment-info event, then calls the fragment's PayPal click handler to
 * start PayPal.
 */
package app.ui.checkout

import app.cart.model.PaymentMethod

internal class PaypalCheckoutAction(private val f: CheckoutScreenFragment) {
    suspend operator fun invoke() {
        with(f) {
            paymentInfoViewModel.trackAddPaymentInfoEvent(PaymentMethod.PAYPAL.value)
            onPayPalClick()
        }
    }
}
