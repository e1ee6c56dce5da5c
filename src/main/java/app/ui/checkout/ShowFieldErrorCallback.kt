/*
 * Passes an error string from the view model to the fragment's field-error handler.
 */
package app.ui.checkout

class ShowFieldErrorCallback(private val fragment: CheckoutScreenFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        CheckoutScreenFragment.onFieldErrorChanged(fragment, error)
    }
}
