/*
 * Mirrors the view model's isLoading flow onto the fragment's loading dialog, passing each emitted
 * flag straight to setLoadingDialogVisible.
 */
package app.ui.billingaddress

internal class LoadingStateCoroutine(private val fragment: BillingAddressScreenFragment) {

    /**
     * Suspends for as long as the flow keeps emitting, so it needs its own coroutine.
     */
    suspend fun collectLoadingState() {
        fragment.viewModel.isLoading.collect {
            showLoadingState(fragment, it)
        }
    }

    companion object{
        private suspend fun setLoadingState(fragment: BillingAddressScreenFragment, loadingState: Boolean) {
            fragment.setLoadingDialogVisible(loadingState)
        }

        suspend fun showLoadingState(fragment: BillingAddressScreenFragment, loadingState: Boolean) {
            setLoadingState(fragment,loadingState)
        }
    }
}
