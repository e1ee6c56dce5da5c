/*
 * Starts watching for the price-refresh flag in a new coroutine in the given scope.
 */
package app.ui.search.results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PriceFlagLauncher(private val fragment: SearchResultsFragment) {

    fun start(scope: CoroutineScope) {
        scope.launch { PriceFlagObserver(fragment).observe() }
    }
}
