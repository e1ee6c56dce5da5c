/*
 * Finishes checkout through the payment view model when a Klarna auth token arrives, and routes
 * any field error string back to the fragment.
 */
package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

class KlarnaAuthTokenCollector(private val fragment: CheckoutScreenFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null token is skipped, so only a present token starts the finish step. The token
        // itself is not passed on.
        if (value != null) {
            CheckoutScreenFragment.paymentInfoViewModelOf(fragment)
                .finishCheckoutWithVenmoOrKlarna(
                    KlarnaFieldErrorCallback(fragment)
                )
        }
    }
}
