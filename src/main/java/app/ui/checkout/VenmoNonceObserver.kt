/*
 * Collects the payment view model's Venmo nonce flow into a VenmoNonceCollector, suspending the
 * calling coroutine meanwhile.
 */
package app.ui.checkout

class VenmoNonceObserver(private val fragment: CheckoutScreenFragment) {

    suspend fun collect() {
        CheckoutScreenFragment.paymentInfoViewModelOf(fragment).venmoAccountNonce.collect(
            VenmoNonceCollector(fragment)
        )
    }
}
