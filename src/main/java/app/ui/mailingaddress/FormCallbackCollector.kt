/*
 * Passes each address validation result, together with the fragment, to onFormCallback without
 * filtering, so every emitted result reaches that handler.
 */
package app.ui.mailingaddress

import app.cart.model.ContactModels
import app.address.action.AddressValidation

import kotlinx.coroutines.flow.FlowCollector

class FormCallbackCollector(private val fragment: MailingAddressDialogContentFragment) : FlowCollector<AddressValidation<ContactModels.AddressBookResponse.AddressBookContact.Address>> {
    override suspend fun emit(value: AddressValidation<ContactModels.AddressBookResponse.AddressBookContact.Address>) {
        onFormCallback(fragment, value)
    }
}
