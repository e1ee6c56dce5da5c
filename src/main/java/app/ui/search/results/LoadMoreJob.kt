/*
 * Records a search view-more analytics event off the main thread, then swaps the footer display
 * from the idle footer to the loading footer.
 */
package app.ui.search.results

import androidx.paging.LoadState
import app.cart.model.AnalyticsValue as AnalyticsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMoreJob(
    private val fragment: SearchResultsFragment
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fragment.analyticsTrackerOf.trackViewMoreEvent(AnalyticsSource.SEARCH.value)
            fragment.run {
                try {
                    mainAdapter.lastItem
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        // Runs only after the IO block returns, and on Main because adapter load states drive
        // visible views.
        withContext(Dispatchers.Main) {
            fragment.footerAdapter.loadState = LoadState.NotLoading(false)
            fragment.footerAdapterLoading.loadState = LoadState.Loading
        }
    }
}
