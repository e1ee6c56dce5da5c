/*
 * Reacts to each value of the price-refresh flag from saved state, acting only when the flag is
 * true and dynamic prices are shown.
 */
package app.ui.search.results

import androidx.lifecycle.SavedStateHandle
import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

internal class PriceFlagCollector(
    private val fragment: SearchResultsFragment,
    private val savedStateHandle: SavedStateHandle,
) : FlowCollector<Boolean?> {

    // Consumes the flag, then updates the filter count and reloads the results.
    override suspend fun emit(value: Boolean?) {
        if (value.orDefault() && fragment.viewModelOf().isShowDynamicPrice) {
            // Removing the key clears the request from the saved state before the refresh runs.
            savedStateHandle.remove<Boolean>("needToUpdateProductPrice")
            fragment.headerAdapterOf().filterCount = fragment.viewModelOf().getTotalFilterCount().get()
            fragment.mainAdapterOf().refresh()
        }
    }
}
