package app.ui.checkout

/**
 * Observes whether the Klarna payment option is shown.
 */
class KlarnaOptionObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; each visibility value goes to KlarnaSelectionReset.
     */
    suspend fun observe() {
        fragment.paymentInfoViewModel.isShowKlarnaPaymentOption.collect(KlarnaSelectionReset(fragment))
    }
}
