package app.ui.checkout

/** (String) -> Unit field error callback for Venmo. */
internal class VenmoErrorCallback(private val f: CheckoutScreenFragment) : (String) -> Unit {
    override fun invoke(msg: String) = with(f) { showFieldError(msg) }
}
