/*
 * A function object that returns each address book entry unchanged, for use wherever an
 * entry-to-entry mapper is expected.
 */
package app.ui.billingaddress

import app.cart.model.SavedBillingAddressResponse

internal object IdentityMapper : (SavedBillingAddressResponse.AddressBookResult.AddressBookEntry) -> SavedBillingAddressResponse.AddressBookResult.AddressBookEntry {
    override fun invoke(entry: SavedBillingAddressResponse.AddressBookResult.AddressBookEntry) = entry


}
