package app.ui.checkout

/** (String) -> Unit callback for field errors. */
internal class FieldErrorCallback(private val f: CheckoutScreenFragment) : (String) -> Unit {
    /**
     * Behaves the same as the provider-specific error callbacks.
     */
    override fun invoke(msg: String) = f.showFieldError(msg)
}
