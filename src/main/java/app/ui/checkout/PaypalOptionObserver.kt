package app.ui.checkout

/**
 * Observes whether the PayPal payment option is shown.
 */
class PaypalOptionObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; each value goes to PaypalResetCollector.
     */
    suspend fun observe() {
        fragment.paymentInfoViewModel.isShowPaypalPaymentOption.collect(PaypalResetCollector(fragment))
    }
}
