/*
 * Receives each address paired with its editing flag and passes both, along with the fragment, to
 * fillAddressForm, so the form follows the latest pair.
 */
package app.ui.mailingaddress

import app.cart.model.ContactModels

import kotlinx.coroutines.flow.FlowCollector

class AddressFlowCollector(private val fragment: MailingAddressDialogContentFragment) : FlowCollector<Pair<ContactModels.AddressBookResponse.AddressBookContact.Address, Boolean>> {
    override suspend fun emit(value: Pair<ContactModels.AddressBookResponse.AddressBookContact.Address, Boolean>) {
        val (address, isEditing) = value
        fillAddressForm(fragment, address, isEditing)
    }
}
