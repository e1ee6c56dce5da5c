package app.ui.checkout

/** (String) -> Unit field error callback for PayPal. */
internal class PaypalErrorCallback(private val f: CheckoutScreenFragment) : (String) -> Unit {
    /**
     * PayPal errors are shown through the fragment's field error display.
     */
    override fun invoke(msg: String) = with(f) { showFieldError(msg) }
}
