package app.ui.checkout

/**
 * Observes when subscription detail should be shown and triggers legal detail fetch.
 */
class SubscriptionDetailObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; each value goes to SubscriptionDetailEmitter.
     */
    suspend fun observe() {
        fragment.checkoutViewModel.isShowSubscriptionDetail.collect(SubscriptionDetailEmitter(fragment))
    }
}
