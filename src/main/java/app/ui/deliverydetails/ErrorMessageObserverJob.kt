package app.ui.deliverydetails

/**
 * A class responsible for observing error messages from the view model and displaying them.
 *
 * @property fragment The [PaymentInformationFragment] hosting the view model.
 */
internal class ErrorMessageObserverJob(private val fragment: PaymentInformationFragment) {

    /**
     * Observes error messages emitted by the view model and displays them to the user.
     *
     * Subscribes to the view model's error message event and shows each error using the fragment.
     */
    fun observeErrorMessage() {
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed. Calling
        // this while no view exists throws.
        fragment.accessViewModel().errorMessage.observe(fragment.viewLifecycleOwner, ErrorMessageReference(fragment))
    }
}
