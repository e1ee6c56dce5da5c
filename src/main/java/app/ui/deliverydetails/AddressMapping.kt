/*
 * Converts two address models into the delivery-details Address type through nullable-receiver
 * extension properties. The saved billing entry always maps to an Address, while the recipient
 * entry maps to null when absent.
 */
package app.ui.deliverydetails

import app.cart.model.CartModels.AddressBookEntry as RecipientAddress
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.SavedBillingAddressResponse.AddressBookResult.AddressBookEntry
import app.cart.model.getRelationshipFromValue
import app.support.orDefaultText

/**
 * A null receiver still yields an Address with every copied field null. The relationship text
 * falls back to orDefaultText's default and is resolved through getRelationshipFromValue, so
 * relationship is the value for that default rather than null.
 */
val AddressBookEntry?.toDeliveryDetailsAddress: Address
    get() = Address(
        addressBookEntryId = this?.addressBookEntryId,
        addressId = this?.contactId,
        firstName = this?.firstName,
        lastName = this?.lastName,
        addressLineOne = this?.addressLineOne,
        addressLineTwo = this?.addressLineTwo,
        city = this?.city,
        state = this?.stateProvince,
        country = this?.country,
        zip = this?.postalCode,
        phoneNumber = this?.phoneNumber,
        email = this?.emailAddress,
        addressType = this?.addressType,
        isBillingAddress = this?.isBillingAddress,
        relationship = getRelationshipFromValue(this?.formattedRelationship.orDefaultText()).value,
        lastUpdateDate = this?.lastUpdateDate,
        employerName = this?.employerName,
    )

/**
 * This mapping returns null for a null receiver. It sets no email, billing flag, relationship,
 * last update date or employer name, so those fields take Address's own defaults.
 */
val RecipientAddress?.toDeliveryDetailsAddress: Address?
    get() = this?.run {
        Address(
            addressBookEntryId = addressBookEntryId,
            addressId = addressId,
            firstName = firstName,
            lastName = lastName,
            addressLineOne = address1,
            addressLineTwo = address2,
            city = city,
            state = state,
            country = country,
            zip = zipCode,
            phoneNumber = phoneNumber,
            addressType = locationType
        )
    }
