/*
 * Shows each non-null error message from the view model as a toast while the fragment's view
 * lifecycle is active.
 */
package app.ui.mailingaddress

import androidx.lifecycle.Observer

class ErrorMessageObserverCoroutine(private val fragment: MailingAddressDialogContentFragment) {
    fun observeErrorMessage() {
        // viewLifecycleOwner is only available while the fragment has a view, so call this after
        // the view is created.
        accessViewModel(fragment).errorMessage.observe(
            fragment.viewLifecycleOwner,
            Observer { msg -> msg?.let { fragment.toast(it) } }
        )
    }
}
