/*
 * Sealed, parcelable address-book actions: add and update carry a full Address, delete only a
 * nullable entry id, so a when over them can be exhaustive.
 */
package app.address.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address

@Parcelize
sealed class AddressAction : Parcelable {
    @Parcelize
    data class AddAddress(val address: Address) : AddressAction()
    @Parcelize
    data class UpdateAddress(val address: Address) : AddressAction()
    @Parcelize
    data class DeleteAddress(val addressBookEntryId : String?) : AddressAction()
}
