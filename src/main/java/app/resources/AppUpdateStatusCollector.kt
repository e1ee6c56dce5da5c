/*
 * Reacts to each app update status the view model emits. If an update is available and its data is
 * loaded, the user is sent to the in-app update screen with the back stack cleared. Any other
 * status on a fresh launch either redirects to login or sign-up, or replays the launch intent. The
 * splash screen is removed on every path except the NONE early return and the launcher login
 * redirect.
 */
package app.resources

import androidx.core.os.bundleOf
import inappupdate.AppUpdateStatus
import app.support.orFalse
import app.strings.StringLookup
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents an app update status collector
 */
internal class AppUpdateStatusCollector(private val mainActivity: MainActivity) : FlowCollector<AppUpdateStatus> {
    /**
     * Emits app update status
     *
     * @param value App update status
     */
    @Suppress("detekt:LongMethod", "detekt:NestedBlockDepth")
    override suspend fun emit(value: AppUpdateStatus) {
        if (value == AppUpdateStatus.NONE) return
        if (value == AppUpdateStatus.UPDATE_AVAILABLE) {
            // Without loaded update data there is nothing to show, so the method falls through to
            // only removing the splash.
            if (mainActivity.viewModel.inAppUpdateData.value != null) {
                val currentDestinationId = mainActivity.navController.currentDestination?.id
                // Navigation is skipped when the update screen is already the current destination.
                if (currentDestinationId != R.id.screen_inapp_update) {
                    val bundle =
                        bundleOf(
                            StringLookup.lookup("7442") to mainActivity.viewModel.inAppUpdateData.value?.versionTitle.orEmpty(),
                            "description" to mainActivity.viewModel.inAppUpdateData.value?.description.orEmpty(),
                        )
                    mainActivity.navController.navigate(R.id.action_clear_back_stack_navigate_to_app_update_screen, bundle)
                    // Waits 100 ms after navigating before removing the splash here; it is removed
                    // again at the end of the method.
                    delay(100)
                    mainActivity.removeSplashScreen()
                }
            }
        } else if (mainActivity.savedInstanceStateBundle == null &&
            !mainActivity.intent.extras?.getBoolean(
                "is_handled_deep_link",
            ).orFalse()
        ) {
            // Reached only when there is no saved instance state and the intent lacks the
            // is_handled_deep_link flag that DeepLinkIntentHandler sets.
            if (mainActivity.viewModel.isRedirectToLoginSignUpScreen()) {
                if (mainActivity.isLaunchedFromLauncher(
                        mainActivity.intent,
                    )
                ) {
                    // A launch from the launcher goes straight to login or sign-up and returns
                    // early, so the splash stays in place.
                    mainActivity.viewModel.redirectUserToLoginSignUpScreen()
                    return
                }
                mainActivity.viewModel.updateABTestLoginScreenDisplayState(false, true)
            }
            // Otherwise the activity's current intent is passed again through onNewIntent.
            mainActivity.onNewIntent(mainActivity.intent)
        }

        mainActivity.removeSplashScreen()
    }
}
