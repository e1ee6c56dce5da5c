/*
 * Holds one address entry with its contact, recipient and address-book fields, and makes it
 * Parcelable so it can travel inside Android Parcels. Every field is a nullable String except the
 * billing flag. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back by position in that same order, so the two lists must change together.
 * addressForVerification copies out only the postal part, and toString prints every field.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model.AddressForVerification
import app.strings.ResourceStrings

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class AddressRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val employerName: String? = null,
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val isBillingAddress: Boolean = false,
    val addressType: String? = null,
    val relationship: String? = null,
    val addressDescription: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val createdUser: String? = null,
    val defaultKey: String? = null,
    val rcpId: String? = null,
    val rcpFirstName: String? = null,
    val rcpLastName: String? = null,
    val addressNickName: String? = null,
    val contactId: String? = null,
    val addressBookEntryId: String? = null,
    val brandId: String? = null
) : Parcelable {
    /**
     * Because the companion is named CREATOR, it is exposed as the static CREATOR field that
     * Android looks up to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<AddressRequest> {
        override fun createFromParcel(parcel: Parcel): AddressRequest = parcel.run {
            // Arguments bind by position: 11 strings (firstName to email), then the billing Int,
            // then 14 strings (addressType to brandId); a read out of step would shift values into
            // the wrong fields.
            AddressRequest(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<AddressRequest?> = arrayOfNulls(size)
    }


    /**
     * Passes address lines one and two, city, state, zip and country by position; names, contact
     * details and coordinates are left out.
     */
    fun addressForVerification(): AddressForVerification {
        return AddressForVerification(
            addressLineOne, addressLineTwo, city, state, zip, country
        )
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(firstName)
        writeString(lastName)
        writeString(employerName)
        writeString(addressLineOne)
        writeString(addressLineTwo)
        writeString(city)
        writeString(state)
        writeString(zip)
        writeString(country)
        writeString(phoneNumber)
        writeString(email)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero Int as true, so true
        // becomes 1 and then true again.
        writeInt((if (isBillingAddress) 1 else 0))
        writeString(addressType)
        writeString(relationship)
        writeString(addressDescription)
        writeString(latitude)
        writeString(longitude)
        writeString(createdUser)
        writeString(defaultKey)
        writeString(rcpId)
        writeString(rcpFirstName)
        writeString(rcpLastName)
        writeString(addressNickName)
        writeString(contactId)
        writeString(addressBookEntryId)
        writeString(brandId)
    }

    override fun toString(): String {
        // Five of the separators between fields come from ResourceStrings lookups by key rather
        // than literals, so those parts of the output depend on what the lookups return, and they
        // run on every call.
        return "AddressRequest(firstName=$firstName, lastName=$lastName${ResourceStrings.lookup("7864")}$employerName, addressLineOne=$addressLineOne, addressLineTwo=$addressLineTwo, city=$city, state=$state${ResourceStrings.lookup("7865")}$zip, country=$country, phoneNumber=$phoneNumber, email=$email, isBillingAddress=$isBillingAddress${ResourceStrings.lookup("7866")}$addressType, relationship=$relationship, addressDescription=$addressDescription, latitude=$latitude, longitude=$longitude${ResourceStrings.lookup("7867")}$createdUser, defaultKey=$defaultKey, rcpId=$rcpId, rcpFirstName=$rcpFirstName, rcpLastName=$rcpLastName${ResourceStrings.lookup("7868")}$addressNickName, contactId=$contactId, addressBookEntryId=$addressBookEntryId, brandId=$brandId)"
    }


}
