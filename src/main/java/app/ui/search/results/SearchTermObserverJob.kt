/*
 * Pushes each emitted search term into the header adapter and, only when AppFlavor.isFlowersApp()
 * is true, logs a search-click analytics event carrying the term as its keyword.
 */
package app.ui.search.results

import androidx.core.os.bundleOf
import app.cart.model.AnalyticsEvent as AnalyticsEvent3
import app.cart.model.AnalyticsParam
import app.support.AppFlavor

context(SearchResultsFragment)
internal suspend fun observeSearchTerm() {
    viewModel.searchTerm.collect {
        headerAdapter.searchTerm = it
        // Track click events
        if (AppFlavor.isFlowersApp()) {
            analyticsTracker.trackEvent(
                AnalyticsEvent3.SEARCH_CLICK,
                bundleOf(AnalyticsParam.SEARCH_KEYWORD.value to it)
            )
        }
    }
}
