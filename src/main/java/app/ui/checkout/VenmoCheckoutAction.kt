/*
 * Tracks the Venmo add-payment-info event, then has the payment view model tokenize a Venmo
 * account, given the fragment.
 */
package app.ui.checkout

import app.cart.model.PaymentMethod

internal class VenmoCheckoutAction(private val f: CheckoutScreenFragment) {
    suspend operator fun invoke() {
        with(f) {
            paymentInfoViewModel.trackAddPaymentInfoEvent(PaymentMethod.VENMO.value)
            paymentInfoViewModel.tokenizeVenmoAccount(this)
        }
    }
}
