package app.ui.checkout

/**
 * Observes payment state changes (e.g., checkout complete) and delegates to [PaymentResultHandler].
 */
class PaymentStateObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; every event goes to PaymentResultHandler.
     */
    suspend fun observe() {
        fragment.paymentInfoViewModel.paymentState.collect(PaymentResultHandler(fragment))
    }
}
