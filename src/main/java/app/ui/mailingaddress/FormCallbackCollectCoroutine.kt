/*
 * Collects form validation results from the mailing-address view model and routes each one to
 * FormCallbackCollector until cancelled.
 */
package app.ui.mailingaddress

class FormCallbackCollectCoroutine(private val fragment: MailingAddressDialogContentFragment) {
    suspend fun collect() {
        accessMailingAddressViewModel(fragment).mailingAddressFormCallback.collect(FormCallbackCollector(fragment))
    }
}
