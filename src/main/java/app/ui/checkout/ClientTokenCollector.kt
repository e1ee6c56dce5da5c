/*
 * Collects the payment view model's client token flow, handing each emitted value to a
 * ReviewMessageCollector for the fragment.
 */
package app.ui.checkout

import kotlinx.coroutines.CoroutineScope

/** Reacts to [PaymentInfoViewModel.clientToken]. */
internal class ClientTokenCollector(private val f: CheckoutScreenFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(f) {
            paymentInfoViewModel.clientToken.collect(ReviewMessageCollector(this))
        }
    }
}
