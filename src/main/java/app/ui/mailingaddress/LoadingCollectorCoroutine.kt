/*
 * Drives the fragment's loading dialog from the view model's loading flow: collection hands every
 * emitted Boolean to a collector, which calls back into this object to show or hide the dialog.
 */
package app.ui.mailingaddress

/**
 * Collects the view model's loading state and shows or hides the fragment's loading dialog.
 */
internal object LoadingCollectorCoroutine {
    private suspend fun showLoadingState(fragment: MailingAddressDialogContentFragment, loading: Boolean) {
        fragment.showLoadingDialog(loading)
    }

    internal suspend fun forwardLoadingState(fragment: MailingAddressDialogContentFragment, loading: Boolean) {
        showLoadingState(fragment, loading)
    }

    internal suspend fun collectLoadingState(fragment: MailingAddressDialogContentFragment) {
        val viewModel = fragment.accessViewModel()
        val loadingFlow = viewModel.isLoading
        val loadingStateCollector = LoadingFlowCollector(fragment)
        // Suspends until the flow completes or the calling coroutine is cancelled.
        loadingFlow.collect(loadingStateCollector)
    }
}
