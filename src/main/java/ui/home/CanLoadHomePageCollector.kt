package ui.home

import app.support.orDefault
import com.example.shop.app.ui.home.screen.HomeScreenFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Any change in the three flows recomputes and overwrites canLoadHomePage.
 */
suspend fun HomeScreenFragment.collectCanLoadHomePage() {
    // Null flags never enable loading: the first branch needs both non-null and false; the second
    // treats null as false.
    combine(
        viewModel.isAppUpdateAvailable,
        activitySharedViewModel.isABTestLoginScreenDisplayRequired,
        activitySharedViewModel.isABTestLoginScreenDisplayCompleted,
    ) { isUpdateAvailable, isABTestDisplayRequired, isABTestDisplayCompleted ->
        // Loadable when no update is pending and the A/B login screen is not required,
        // or once the required A/B login screen has been completed.
        (isUpdateAvailable != null && !isUpdateAvailable && isABTestDisplayRequired != null && !isABTestDisplayRequired)
                || (isABTestDisplayRequired.orDefault(false) && isABTestDisplayCompleted.orDefault(false))
    }.collectLatest { canLoadHomePageData ->
        viewModel.canLoadHomePage.value = canLoadHomePageData
    }
}
