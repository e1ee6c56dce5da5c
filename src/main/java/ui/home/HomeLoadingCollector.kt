/*
 * Mirrors each non-null loading flag onto the fragment's loading visibility.
 */
package ui.home

import kotlinx.coroutines.flow.FlowCollector

internal class HomeLoadingCollector(
    private val fragment: HomeScreenFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null emission leaves the current visibility as it is.
        value ?: return
        fragment.setLoadingVisibleOf(isVisible = value)
    }
}
