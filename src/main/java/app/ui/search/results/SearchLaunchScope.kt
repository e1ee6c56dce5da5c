/*
 * Starts two coroutines in scope: one copies applied filter choices from the filter modal into the
 * results view model and header adapter, the other hands paging snapshots to mainAdapter.
 */
package app.ui.search.results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

context(SearchResultsFragment)
internal fun launchSearchCollectors(scope: CoroutineScope) {
    scope.launch {
        filterModalViewModel.isFilterApplied.observe(viewLifecycleOwner) { isClicked ->
            if (isClicked) {
                viewModel.appliedClicked = isClicked
                viewModel.selectedFilterProductOptions.value = filterModalViewModel.selectedFilters.value
                headerAdapter.appliedClick = isClicked
                // Null selected options count as zero filters.
                viewModel.totalFilterCount.set(viewModel.selectedFilterProductOptions.value?.filterCount ?: 0)
            }
        }
    }

    scope.launch {
        // collectLatest drops an unfinished submit once a newer snapshot arrives, and null
        // snapshots are skipped.
        viewModel.productResultsPagingData.collectLatest { pagingData ->
            pagingData ?: return@collectLatest
            mainAdapter.submitData(pagingData)
       }
    }
}
