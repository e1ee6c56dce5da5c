package app.ui.mailingaddress

import app.support.showToastMessage

/**
 * Shows the given message using the fragment's context.
 */
internal class ToastLambda(
    private val fragment: MailingAddressDialogContentFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        // requireContext throws IllegalStateException if the fragment is detached.
        showToastMessage(fragment.requireContext(), message)
    }
}
