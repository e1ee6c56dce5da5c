/*
 * Registers an observer bound to the view lifecycle that passes each view model error message to
 * the checkout delegate.
 */
package app.ui.checkout

class ErrorMessageCoroutine(private val fragment: CheckoutScreenFragment) {
    suspend fun run() {
        fragment.checkoutViewModel.errorMessage.observe(fragment.viewLifecycleOwner) { errorMessage ->
            fragment.checkoutDelegate.showErrorMessage(errorMessage)
        }
    }
}
