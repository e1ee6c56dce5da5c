package app.ui.search.results

import androidx.navigation.fragment.findNavController

internal class PriceFlagObserver(private val fragment: SearchResultsFragment) {

    // Watches the back stack entry's saved state for a request to refresh prices.
    suspend fun observe() {
        // Without a saved state handle, nothing is observed.
        val savedStateHandle = fragment.findNavController().currentBackStackEntry?.savedStateHandle ?: return
        val flow = savedStateHandle.getStateFlow<Boolean?>("needToUpdateProductPrice", null) ?: return
        // Suspends for as long as the calling coroutine stays active.
        flow.collect(PriceFlagCollector(fragment, savedStateHandle))
    }
}
