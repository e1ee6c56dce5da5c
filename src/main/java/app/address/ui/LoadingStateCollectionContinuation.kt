/*
 * Shows or hides the fragment's loading dialog for each value of the view model's isLoading flow,
 * through LoadingStateCollector calling back into emitLoadingState.
 */
package app.address.ui

internal class LoadingStateCollectionContinuation(
    private val fragment: RecipientAddressContentFragment
) {
    suspend fun invokeSuspend() {
        fragment.viewModel.isLoading.collect(LoadingStateCollector(fragment))
    }

    companion object {
        private suspend fun RecipientAddressContentFragment.handleLoadingState(isLoading: Boolean) {
            showLoadingDialog(isLoading)
        }

        /**
         * Gives LoadingStateCollector a way to reach the private handleLoadingState extension.
         */
        internal suspend fun emitLoadingState(
            fragment: RecipientAddressContentFragment,
            isLoading: Boolean
        ) {
            fragment.handleLoadingState(isLoading)
        }
    }
}
