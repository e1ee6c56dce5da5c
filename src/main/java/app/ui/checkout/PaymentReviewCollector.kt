/*
 * Collects the checkout view model's payment-review state, passing each Boolean to a
 * LoadingStateCollector that updates the fragment.
 */
package app.ui.checkout

import kotlinx.coroutines.CoroutineScope

/** Reacts to [CheckoutViewModel.isPaymentReviewState]. */
internal class PaymentReviewCollector(private val f: CheckoutScreenFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(f) {
            checkoutViewModel.isPaymentReviewState.collect(LoadingStateCollector(this))
        }
    }
}
