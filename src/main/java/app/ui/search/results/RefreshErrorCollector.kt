/*
 * On each true refresh-error value, turns loading on and asks mainAdapter to retry.
 */
package app.ui.search.results

context(SearchResultsFragment)
internal suspend fun collectRefreshErrors() {
    viewModel.isRefreshError.collect {
        if (it) {
            viewModel.isLoading.value = true
            mainAdapter.retry()
        }
    }
}
