/*
 * Feeds each personalization value from the view model into a PersonalizationEmitter.
 */
package app.ui.detailheader

internal class PersonalizationCollectJob(
    private val viewModel: DetailHeaderViewModel
) {
    suspend fun collect() {
        viewModel.pMallPersonalizationData.collect(PersonalizationEmitter(viewModel))
    }
}
