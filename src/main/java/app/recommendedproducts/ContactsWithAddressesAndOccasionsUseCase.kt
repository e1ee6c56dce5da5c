package app.recommendedproducts

import address.impl.AddressBookApi
import app.cart.model.ContactModels

/**
 * The signed-in customer's address book (contacts with their addresses and occasions), or null when it can't be
 * read.
 */
class ContactsWithAddressesAndOccasionsUseCase(private val addressRepository: AddressBookApi) {

    suspend operator fun invoke(): ContactModels.AddressBookResponse? =
        addressRepository.getContactsWithAddressesAndOccasions().getOrNull()
}
