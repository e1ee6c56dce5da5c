/*
 * Passes non-empty location-type lists on to the view model, and ignores null or empty emissions
 * so the current location type is kept.
 */
package app.ui.detailheader

import kotlinx.coroutines.flow.FlowCollector

internal class LocationTypesEmitter(
    private val viewModel: DetailHeaderViewModel
) : FlowCollector<List<String>?> {
    override suspend fun emit(value: List<String>?) {
        if (!value.isNullOrEmpty()) {
            viewModel.setLocationType(value)
        }
    }
}
