/*
 * Feeds each value of the view model's selected gift personalization flow into a GiftDataEmitter.
 */
package app.ui.detailheader

internal class GiftDataCollectJob(
    private val viewModel: DetailHeaderViewModel
) {
    suspend fun collect() {
        viewModel.selectedPersonalizeGiftData.collect(GiftDataEmitter(viewModel))
    }
}
