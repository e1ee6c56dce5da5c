/*
 * Carries an optional zipcode and address list, both null unless supplied.
 */
package app.contacts.ui.permission

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address

data class ContactSuccessData(
    val zipcode: String? = null,
    val addressBookList: List<Address>? = null,
)
