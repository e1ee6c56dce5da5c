package app.ui.contactform

import app.support.showToastMessage

/**
 * Error message handler that displays toast messages.
 * Takes the fragment's context and shows error messages to the user.
 *
 * @param host The fragment providing context access
 */
internal class ErrorToastHandler(private val host: AddressFormHostFragment) : (String) -> Unit {
    /**
     * Handles error message display.
     * Invoked by the LiveData observer when the ViewModel emits an error message.
     *
     * @param msg The error message to display
     */
    override fun invoke(msg: String) {
        // requireContext throws IllegalStateException when detached; delivery only happens while
        // the view lifecycle is active.
        val ctx = host.requireContext()
        showToastMessage(ctx, msg)
    }
}
