/*
 * Forwards every value of the view model's loading flow, null included, to the fragment's loading
 * dialog, in the order emitted.
 */
package app.ui.deliverydetails

/** Collector scope for loading state changes. */
internal class LoadingStateCollectorScope(private val fragment: PaymentInformationFragment) {
    private suspend fun forwardLoading(loading: Boolean?) {
        fragment.showLoadingDialog(loading)
    }

    suspend fun invokeSuspend() {
        fragment.accessViewModel().isLoading.collect { loading ->
            forwardLoading(loading)
        }
    }
}
