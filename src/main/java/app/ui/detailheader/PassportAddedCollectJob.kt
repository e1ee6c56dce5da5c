package app.ui.detailheader

internal class PassportAddedCollectJob(
    private val viewModel: DetailHeaderViewModel
) {
    /**
     * Suspends while collecting; returns only when the flow completes or collection is cancelled.
     */
    suspend fun collect() {
        viewModel.checkoutRepository.isPassportAdded.collect(PassportAddedEmitter(viewModel))
    }
}
