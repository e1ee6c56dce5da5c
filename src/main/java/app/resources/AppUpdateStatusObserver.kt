package app.resources

/**
 * Represents an app update status observer
 */
internal class AppUpdateStatusObserver(private val mainActivity: MainActivity) {
    /**
     *  Observes app update status
     *
     */
    suspend fun observe() {
        // collect suspends until the flow completes, keeping this coroutine busy meanwhile.
        mainActivity.viewModel.appUpdateStatus
            .collect(AppUpdateStatusCollector(mainActivity))
    }
}
