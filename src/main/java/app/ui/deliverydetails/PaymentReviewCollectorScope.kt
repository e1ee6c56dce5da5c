/*
 * Mirrors the checkout view model's payment review flag into the fragment's view model and
 * refreshes the payment method selection each time review becomes active.
 */
package app.ui.deliverydetails

/** Scope for collecting payment review state transitions. */
internal class PaymentReviewCollectorScope(private val fragment: PaymentInformationFragment) {
    suspend fun invokeSuspend() {
        fragment.accessCheckoutViewModel().isPaymentReviewState.collect { isActive ->
            fragment.accessViewModel().isPaymentReviewState.value = isActive
            if (isActive) {
                fragment.refreshPaymentMethodSelection()
            }
        }
    }
}
