/*
 * Collects the view model's isLoading flow through LoadingFlowCollector, which calls back into
 * updateLoadingState to show or hide the host's loading dialog.
 */
package app.ui.contactform

internal class LoadingStateCollector(
    private val host: AddressFormHostFragment
) {
    suspend fun collect() {
        host.peekViewModel().isLoading.collect(LoadingFlowCollector(host))
    }

    private suspend fun updateLoading(loading: Boolean) {
        host.showLoadingDialog(loading)
    }

    suspend fun updateLoadingState(loading: Boolean) {
        updateLoading(loading)
    }
}
