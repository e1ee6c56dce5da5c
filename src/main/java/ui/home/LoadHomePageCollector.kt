/*
 * Starts loading home contents once the load flag is true, no sign-in is running and isError is
 * false.
 */
package ui.home

import app.support.orDefault
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun HomeScreenFragment.collectLoadHomePage() {
    combine(
        viewModelOf().isLoadHomePage,
        loginScreenViewModelOf().isSignInInProgress,
    ) { isLoadHomePageData, isSignInInProgress ->
        isLoadHomePageData.orDefault(false) && !isSignInInProgress
    }.collectLatest { shouldLoad ->
        if (shouldLoad.orDefault(false) && !viewModelOf().isError.value) {
            viewModelOf().onLoadContents()
            // Clearing the flag makes combine emit false, so one request triggers one load.
            viewModelOf().isLoadHomePage.value = false
        }
    }
}
