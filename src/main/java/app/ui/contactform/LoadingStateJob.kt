package app.ui.contactform

/**
 * Coroutine job for collecting loading state changes.
 * Collects the VerifyAddressHelper's isLoading flow and shows or hides the loading dialog accordingly.
 *
 * @param host The fragment that shows the loading dialog
 */
internal class LoadingStateJob(private val host: AddressFormHostFragment) {
    /**
     * Collects the loading state flow from VerifyAddressHelper.
     * Bridges the helper's loading state to the fragment's loading dialog.
     */
    suspend fun collect() {
        val verifyAddressHelper = host.peekViewModel().verifyAddressHelper
        // Suspends until the isLoading flow completes or the calling coroutine is cancelled; each
        // call attaches its own VerifyAddressLoadingCollector.
        verifyAddressHelper.isLoading.collect(VerifyAddressLoadingCollector(host))
    }

    companion object {
        /**
         * Emits a loading state update to the UI.
         * Delegates to applyLoading.
         *
         * @param host The fragment that shows the loading dialog
         * @param loading true to show the loading dialog, false to hide it
         */
        internal suspend fun emitLoading(host: AddressFormHostFragment, loading: Boolean) {
            applyLoading(host, loading)
        }

        /**
         * Applies loading state by showing or hiding the fragment's loading dialog.
         *
         * @param host The fragment that shows the loading dialog
         * @param loading true to show the loading dialog, false to hide it
         */
        private suspend fun applyLoading(host: AddressFormHostFragment, loading: Boolean) {
            // Every emitted value reaches the dialog, so a repeated true or false is passed on as
            // is, not filtered.
            host.showLoadingDialog(loading)
        }
    }
}
