/*
 * Feeds each value of the payment view model's PayPal nonce flow into a PaypalResultCollector
 * bound to this fragment.
 */
package app.ui.checkout

class CollectPayPalNonce(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends the calling coroutine until the nonce flow completes.
     */
    suspend fun collect() {
        CheckoutScreenFragment.paymentInfoViewModelOf(fragment).payPalAccountNonce.collect(
            PaypalResultCollector(
                fragment
            )
        )
    }
}
