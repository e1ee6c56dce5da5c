package app.ui.address

/**
 * LoadingStateCoroutine2 class is responsible for observing the loading state of the
 * verifyAddressHelper in the address entry process and toggling the loading dialog accordingly.
 */
private class LoadingStateCoroutine2(private val fragment: ModifyOrderRecipientFragment) {

    suspend operator fun invoke() {
        // Suspends for as long as the scope is active. Each emitted isLoading value shows the
        // loading dialog (true) or hides it (false).
        fragment.modifyOrderViewModel.verifyAddressHelper.isLoading
            .collect { isLoading: Boolean ->
                toggleLoadingDialogSuspend(fragment, isLoading)
            }
    }

    companion object {
        private fun toggleLoadingDialog(fragment: ModifyOrderRecipientFragment, isLoading: Boolean) {
            fragment.showLoadingDialog(isLoading)
        }

        private suspend fun toggleLoadingDialogSuspend(fragment: ModifyOrderRecipientFragment, isLoading: Boolean) {
            toggleLoadingDialog(fragment, isLoading)
        }
    }
}
