/*
 * Passes each error message from the view model to the fragment's showErrorMessage, with
 * observation bound to the fragment's view lifecycle owner.
 */
package app.address.ui

internal class ErrorMessageObserver(
    private val fragment: RecipientAddressContentFragment
) {
    suspend fun observeErrorMessage() {
        fragment.viewModel.errorMessage.observe(
            fragment.viewLifecycleOwner,
            FunctionObserver { message ->
                with(fragment) { showErrorMessage(message) }
            }
        )
    }
}
