/*
 * Feeds each subscription-option selection flag from the view model into a
 * SubscriptionOptionEmitter.
 */
package app.ui.detailheader

internal class SubscriptionOptionCollectJob(
    private val viewModel: DetailHeaderViewModel
) {
    suspend fun collect() {
        viewModel.isSubscriptionOptionSelected.collect(SubscriptionOptionEmitter(viewModel))
    }
}
