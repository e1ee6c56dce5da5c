/*
 * Recomputes the home page load flag from three view model flows through HomePageCombiner, writes
 * each result with HomePageLoader, and suspends while collecting.
 */
package ui.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class HomePageLoadCoroutine(
    private val viewModel: HomeScreenViewModel
) {

    suspend operator fun invoke() {
        val collector = HomePageLoader(viewModel)
        // combine waits until every source has emitted once, and collectLatest cancels a write
        // still running when a newer value arrives.
        combine(
            viewModel.canLoadHomePage,
            viewModel.isAppUpdateAvailable,
            viewModel.isPriorityApiCallRunning,
            HomePageCombiner()
        ).collectLatest(collector)
    }
}
