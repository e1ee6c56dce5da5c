/*
 * Forwards each dialog callback to DialogResultCollector, suspending the caller until the flow
 * ends or the coroutine is cancelled.
 */
package app.ui.mailingaddress

class DialogCallbackCollectCoroutine(private val fragment: MailingAddressDialogContentFragment) {
    suspend fun collect() {
        accessViewModel(fragment).mailingAddressDialogCallback.collect(DialogResultCollector(fragment))
    }
}
