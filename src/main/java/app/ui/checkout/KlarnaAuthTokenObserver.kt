/*
 * Collects the payment view model's Klarna auth token flow, handing each token to a
 * KlarnaAuthTokenCollector.
 */
package app.ui.checkout

class KlarnaAuthTokenObserver(private val fragment: CheckoutScreenFragment) {
    suspend fun collect() {
        CheckoutScreenFragment.paymentInfoViewModelOf(fragment).klarnaAuthToken.collect(
            KlarnaAuthTokenCollector(fragment)
        )
    }
}
