package app.ui.contactform

import app.support.showToastMessage

/**
 * Error message handler that displays verification error messages from VerifyAddressHelper.
 * Takes the fragment's context and shows a toast for address verification failures.
 *
 * @param host The fragment providing context access
 */
internal class VerifyErrorToastHandler(private val host: AddressFormHostFragment) : (String) -> Unit {
    /**
     * Handles address verification error message.
     * Invoked by the LiveData observer when verification errors occur.
     *
     * @param msg The verification error message to display
     */
    override fun invoke(msg: String) {
        // requireContext throws IllegalStateException when the fragment is detached; the
        // view-lifecycle binding keeps delivery to while the view exists.
        val ctx = host.requireContext()
        showToastMessage(ctx, msg)
    }
}
