package app.ui.deliverydetails

/**
 * A [Function1] (lambda) class that delegates error message handling back to the hosting
 * [PaymentInformationFragment].
 *
 * This class is used when observing the view model's error messages.
 *
 * @property fragment The [PaymentInformationFragment] instance on which [showErrorMessage] is called.
 */
internal class ErrorMessageReference(private val fragment: PaymentInformationFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // Each emitted message is passed to the fragment unchanged.
        fragment.showErrorMessage(message)
    }
}
