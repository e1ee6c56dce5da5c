/*
 * Collects the view model's isLoading flow and hands each value, through two delegating calls, to
 * showLoadingDialog.
 */
package app.ui.address

internal object LoadingStateCoroutine {
    suspend fun updateLoading(fragment: ModifyOrderRecipientFragment, loading: Boolean) {
        setLoadingState(fragment, loading)
    }
    private suspend fun setLoadingState(fragment: ModifyOrderRecipientFragment, loading: Boolean) {
        showLoadingDialog(fragment, loading)
    }

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectLoadingState(fragment: ModifyOrderRecipientFragment) {
        val flow = modifyOrderViewModelOf(fragment).isLoading
        val collector = LoadingStateCollector(fragment)
        flow.collect(collector)
    }
}
