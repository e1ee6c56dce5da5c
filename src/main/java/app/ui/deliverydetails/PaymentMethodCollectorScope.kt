/*
 * Refreshes the fragment's payment method selection whenever the selection flow emits, but only
 * while the checkout view model reports the payment review state.
 */
package app.ui.deliverydetails

/** Scope for observing payment method selection updates. */
internal class PaymentMethodCollectorScope(private val fragment: PaymentInformationFragment) {
    suspend fun invokeSuspend() {
        fragment.accessViewModel().paymentMethodSelected.collect {
            if (fragment.accessCheckoutViewModel().isPaymentReviewState.value) {
                fragment.refreshPaymentMethodSelection()
            }
        }
    }
}
