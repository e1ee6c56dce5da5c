/*
 * Streams the address-verification loading flag into LoadingStateCollector, whose emit calls back
 * into emitLoadingState here to drive showLoadingDialog.
 */
package app.ui.mailingaddress

class LoadingStateCollectCoroutine(private val fragment: MailingAddressDialogContentFragment) {
    suspend fun collect() {
        accessViewModel(fragment).verifyAddressHelper.isLoading().collect(LoadingStateCollector(fragment))
    }

    companion object {
        /**
         * Both true and false reach showLoadingDialog unchanged.
         */
        fun emitLoadingState(fragment: MailingAddressDialogContentFragment, loading: Boolean) {
            showLoadingDialog(fragment, loading)
        }
    }
}
