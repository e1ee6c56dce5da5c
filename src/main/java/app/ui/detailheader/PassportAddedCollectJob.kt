/*
 * Feeds the checkout repository's passport-added flag into a PassportAddedEmitter, dropping null
 * values so the emitter only receives a Boolean.
 */
package app.ui.detailheader

import kotlinx.coroutines.flow.filterNotNull

internal class PassportAddedCollectJob(
    private val viewModel: DetailHeaderViewModel
) {
    suspend fun collect() {
        viewModel.checkoutRepository.isPassportAdded.filterNotNull().collect(PassportAddedEmitter(viewModel))
    }
}
