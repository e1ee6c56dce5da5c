/*
 * A function object that forwards a checkout error message to the fragment's field-error handler.
 */
package app.ui.checkout

class KlarnaFieldErrorCallback(private val fragment: CheckoutScreenFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        CheckoutScreenFragment.onFieldErrorChanged(fragment, error)
    }
}
