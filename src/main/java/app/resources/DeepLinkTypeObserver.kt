package app.resources

/**
 * Represents a deep link type observer
 */
internal class DeepLinkTypeObserver(private val mainActivity: MainActivity) {
    /**
     * Observes deep link type
     *
     */
    suspend fun observe() {
        // collect suspends until the flow completes; each value goes to handleFindUrl.
        mainActivity.viewModel.deepLinkType
            .collect(DeepLinkTypeCollector(mainActivity))
    }
}
