/*
 * Shows an error toast for each errorMessage value, with observation tied to the fragment's view
 * lifecycle.
 */
package app.ui.billingaddress

internal class ErrorMessageCoroutine(private val fragment: BillingAddressScreenFragment) {

    suspend fun observeErrorMessage() {
        fragment.viewModel.errorMessage.observe(fragment.viewLifecycleOwner) { fragment.showErrorToast(it) }
    }
}
