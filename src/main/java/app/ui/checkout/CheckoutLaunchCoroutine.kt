/*
 * Starts the checkout screen's observers, each in its own coroutine on the caller's scope, so they
 * run concurrently and all stop when that scope is cancelled.
 */
package app.ui.checkout

import app.support.scrollToView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckoutLaunchCoroutine(private val fragment: CheckoutScreenFragment) {

    suspend fun run(scope: CoroutineScope) {
        // launch does not suspend, so run returns as soon as all eight coroutines are started.
        scope.launch { PaymentReviewCollector(fragment).run() }
        scope.launch { ClientTokenCollector(fragment)(this) }
        scope.launch { CollectPayPalNonce(fragment).collect() }
        scope.launch { PayPalBillingAddressObserver(fragment).run() }
        scope.launch { VenmoNonceObserver(fragment).run() }
        scope.launch { KlarnaAuthTokenObserver(fragment).run() }
        scope.launch { PassportItemObserver(fragment).run() }

        scope.launch {
            // False emissions are ignored; only true triggers the scroll.
            fragment.checkoutViewModel.isScrollToPassportAddOnView.collect { isScroll ->
                if (isScroll) {
                    fragment.binding.scrollCheckout.scrollToView(
                        fragment.binding.containerPassportAdded,
                        ResetPassportAddOnAction(fragment)
                    )
                }
            }
        }
    }
}
