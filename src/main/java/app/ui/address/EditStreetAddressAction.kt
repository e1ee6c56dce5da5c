/*
 * Sets up autocomplete on the fragment's street address field, reading the binding at call time
 * rather than at construction.
 */
package app.ui.address

import app.ui.addressentry.AddressFieldUtils

// Edit street address action
class EditStreetAddressAction(private val fragment: ModifyOrderRecipientFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        val editStreetAddress = binding.editStreetAddress
        AddressFieldUtils.setupAutoComplete(editStreetAddress)
    }
}
