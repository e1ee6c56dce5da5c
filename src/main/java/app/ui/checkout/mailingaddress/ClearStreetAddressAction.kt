/*
 * As a callback, clears autocomplete state from the fragment's street address field through
 * AddressAutoCompleteHelper.
 */
package app.ui.checkout.mailingaddress

import app.ui.addressentry.AddressAutoCompleteHelper

internal class ClearStreetAddressAction(
    private val fragment: MailingAddressFormModuleFragment,
) : () -> Unit {
    override fun invoke() {
        AddressAutoCompleteHelper.clearAutoComplete(fragment.binding.editStreetAddress)
    }

}
