/*
 * Passes every value of the address-verification loading flow to setLoadingDialogVisible, so the
 * dialog follows that state.
 */
package app.ui.billingaddress

internal class BillingLoadingStateObserver(
    private val fragment: BillingAddressScreenFragment,
) {
    suspend fun observe() {
        val viewModel = fragment.viewModel

        viewModel.verifyAddressHelper.isLoading.collect { isLoading ->
            fragment.setLoadingDialogVisible(isLoading)
        }
    }
}
