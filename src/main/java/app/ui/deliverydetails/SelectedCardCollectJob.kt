package app.ui.deliverydetails

/**
 * A class responsible for collecting the selected card from the view model and delegating to the class
 * [SelectedCardCollector].
 *
 * @property fragment The [PaymentInformationFragment] hosting the view model.
 */
internal class SelectedCardCollectJob(private val fragment: PaymentInformationFragment) {

    /**
     * Collects the selected card from the view model and delegates to the class [SelectedCardCollector].
     *
     * This method uses Kotlin coroutines to consume values from the view model's selectedCard flow.
     */
    suspend fun collectSelectedCard() {
        // This suspends until the flow completes or the caller's coroutine is cancelled. Each call
        // makes a new collector.
        fragment.accessViewModel().selectedCard.collect(SelectedCardCollector(fragment))
    }
}
