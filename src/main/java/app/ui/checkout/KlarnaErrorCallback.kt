package app.ui.checkout

/** (String) -> Unit field error callback for Klarna. */
internal class KlarnaErrorCallback(private val f: CheckoutScreenFragment) : (String) -> Unit {
    /**
     * Klarna errors are shown through the fragment, like the other providers.
     */
    override fun invoke(msg: String) = with(f) { showFieldError(msg) }
}
