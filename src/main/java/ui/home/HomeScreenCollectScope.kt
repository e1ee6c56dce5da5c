/*
 * Launches two concurrent collections: the home-page load permission drives page loading, and the
 * login screen's loading state drives the loading indicator.
 */
package ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.HomeScreenCollectScope(
    fragment: HomeScreenFragment,
) {
    // collect suspends until its flow completes, so each collection needs its own coroutine.
    launch {
        fragment.viewModelOf().canLoadHomePage.collect(collector = CanLoadHomeCollector(fragment = fragment))
    }

    launch {
        fragment.loginScreenViewModelOf().isLoading.collect(collector = HomeLoadingCollector(fragment = fragment))
    }
}
