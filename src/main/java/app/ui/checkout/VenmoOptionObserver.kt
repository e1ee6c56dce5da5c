package app.ui.checkout

/**
 * Observes when Venmo payment option becomes unavailable and resets the selected
 * payment method back to credit card if Venmo was previously selected.
 */
class VenmoOptionObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; each visibility value goes to VenmoSelectionReset.
     */
    suspend fun observe() {
        fragment.paymentInfoViewModel.isShowVenmoPaymentOption.collect(VenmoSelectionReset(fragment))
    }
}
