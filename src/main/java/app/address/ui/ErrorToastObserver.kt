/*
 * Shows each error from the address verification helper as a toast, using the fragment's context
 * and binding observation to its view lifecycle owner.
 */
package app.address.ui

import app.support.showToastMessage

internal class ErrorToastObserver(
    private val fragment: RecipientAddressContentFragment,
) {
    suspend fun observeErrorMessage() {
        fragment.viewModel.verifyAddressHelper.errorMessage.observe(
            fragment.viewLifecycleOwner,
            FunctionObserver { error ->
                showToastMessage(fragment.requireContext(), error)
            },
        )
    }
}
