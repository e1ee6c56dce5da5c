/*
 * Finishes checkout through the payment view model when a Venmo nonce arrives, and routes any
 * field error string to the fragment.
 */
package app.ui.checkout

import com.braintreepayments.api.PaymentMethodNonce
import kotlinx.coroutines.flow.FlowCollector

class VenmoNonceCollector(private val fragment: CheckoutScreenFragment) : FlowCollector<PaymentMethodNonce?> {
    override suspend fun emit(value: PaymentMethodNonce?) {
        // A null nonce is skipped. The nonce is not passed on, because only its arrival triggers
        // the finish step.
        if (value != null) {
            CheckoutScreenFragment.paymentInfoViewModelOf(fragment)
                .finishCheckoutWithVenmoOrKlarna(
                    ShowFieldErrorCallback(fragment)
                )
        }
    }
}
