/*
 * Handles the Klarna checkout action for the fragment. When the Klarna submit button is enabled,
 * it tracks the add-payment-info event, then either marks Klarna as authorized or fetches a new
 * session. When the button is disabled, it sets a "not available" Klarna error.
 */
package app.ui.checkout

import app.resources.R
import app.cart.model.PaymentMethod
import app.cart.model.PaymentProvider
import payment.state.CheckoutEvent

internal class KlarnaCheckoutAction(private val f: CheckoutScreenFragment) {
    suspend operator fun invoke() {
        with(f) {
            if (paymentInfoViewModel.isEnabledKlarnaSubmitButton.value) {
                paymentInfoViewModel.trackAddPaymentInfoEvent(PaymentMethod.KLARNA.value)
                // An existing session needs no new fetch, so the checkout state moves straight to
                // authorized.
                if (!paymentInfoViewModel.isGenerateNewKlarnaSession) {
                    paymentInfoViewModel.updatePaymentCheckoutViewState(CheckoutEvent.PaymentMethodAuthorized(PaymentProvider.KLARNA))
                } else {
                    paymentInfoViewModel.getKlarnaSessionAndStartCheckout()
                }
            } else {
                // The first parameter keeps its default value.
                paymentInfoViewModel.setKlarnaError(errorMessage = resources.getString(R.string.klarna_payment_method_not_available))
            }
        }
    }
}
