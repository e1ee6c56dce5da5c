/*
 * Pairs the latest mailing address with the edit-mode flag and hands each pair to
 * AddressFlowCollector.
 */
package app.ui.mailingaddress

import kotlinx.coroutines.flow.combine

class CollectAddressFlowCoroutine(private val fragment: MailingAddressDialogContentFragment) {
    suspend fun collect() {
        val flow = accessViewModel(fragment).mailingAddress
            .combine(accessViewModel(fragment).isEditAddress()) { address, isEdit -> address to isEdit }
        flow.collect(AddressFlowCollector(fragment))
    }
}
