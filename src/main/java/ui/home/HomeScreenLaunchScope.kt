/*
 * Launches four fragment collection routines in separate coroutines of the receiver scope, so none
 * waits for another to finish.
 */
package ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.HomeScreenLaunchScope(
    fragment: HomeScreenFragment,
) {
    launch { fragment.collectHomeContent() }
    launch { fragment.collectClickstreamLog() }
    launch { fragment.collectLoadHomePage() }
    launch { fragment.collectCanLoadHomePage() }
}
