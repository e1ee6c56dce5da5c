/*
 * Shows each error message it receives as a toast; requireContext throws if the fragment is
 * detached.
 */
package app.ui.mailingaddress

import app.support.showToastMessage

internal class ErrorMessageObserverAction(
    private val fragment: MailingAddressDialogContentFragment
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        val context = fragment.requireContext()
        showToastMessage(context, errorMsg)
    }
}
