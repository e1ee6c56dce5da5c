/*
 * Holds one address book record that Jackson fills from the JSON names in each @JsonProperty, with
 * state and zip landing in stateProvince and postalCode, and that Android can pass between
 * components as a Parcelable. writeToParcel writes the twenty-three fields in constructor order,
 * and AddressBookEntryCreator reads them back in that same order, so both sides must change
 * together. Every field is nullable and defaults to null, so a partial JSON object still yields an
 * entry.
 */
package app.address.action

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class AddressBookEntry(
        @JsonProperty("addressBookEntryId")
        val addressBookEntryId: String? = null,
        @JsonProperty("contactId")
        val contactId: String? = null,
        @JsonProperty("rcpId")
        val rcpId: String? = null,
        @JsonProperty("rcpFirstName")
        val rcpFirstName: String? = null,
        @JsonProperty("rcpLastName")
        val rcpLastName: String? = null,
        @JsonProperty("relationship")
        val relationship: String? = null,
        @JsonProperty("addressType")
        val addressType: String? = null,
        @JsonProperty("employerName")
        val employerName: String? = null,
        @JsonProperty("addressNickName")
        val addressNickName: String? = null,
        @JsonProperty("firstName")
        val firstName: String? = null,
        @JsonProperty("lastName")
        val lastName: String? = null,
        @JsonProperty("addressLineOne")
        val addressLineOne: String? = null,
        @JsonProperty("addressLineTwo")
        val addressLineTwo: String? = null,
        @JsonProperty("city")
        val city: String? = null,
        @JsonProperty("state")
        val stateProvince: String? = null,
        @JsonProperty("zip")
        val postalCode: String? = null,
        @JsonProperty("country")
        val country: String? = null,
        @JsonProperty("phoneNumber")
        val phoneNumber: String? = null,
        @JsonProperty("isBillingAddress")
        val isBillingAddress: Boolean? = null,
        @JsonProperty("createdUser")
        val createdUser: String? = null,
        @JsonProperty("lastUpdateDate")
        val lastUpdateDate: String? = null,
        @JsonProperty("defaultKey")
        val defaultKey: String? = null,
        @JsonProperty("brandId")
        val brandId: String? = null
) : Parcelable {
    // Returns 0 because no field holds a file descriptor or other special object that would need
    // flagging.
    override fun describeContents() = 0

    // parcel.run makes each write a call on the parcel, and writeString accepts null, so a null
    // string field comes back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(addressBookEntryId)
        writeString(contactId)
        writeString(rcpId)
        writeString(rcpFirstName)
        writeString(rcpLastName)
        writeString(relationship)
        writeString(addressType)
        writeString(employerName)
        writeString(addressNickName)
        writeString(firstName)
        writeString(lastName)
        writeString(addressLineOne)
        writeString(addressLineTwo)
        writeString(city)
        writeString(stateProvince)
        writeString(postalCode)
        writeString(country)
        writeString(phoneNumber)

        // Nullable Boolean: a presence flag, followed by the value when present
        if (isBillingAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so
            // this slot takes one or two ints.
            writeInt(if(isBillingAddress) 1 else 0)
        }

        // These four strings come after the Boolean slot, so the reader must take them after it,
        // in this order.
        writeString(createdUser)
        writeString(lastUpdateDate)
        writeString(defaultKey)
        writeString(brandId)
    }

    // Lists every field, and five of the joining pieces come from StringLookup by key, so part of
    // the text depends on what that lookup returns.
    override fun toString() = "${StringLookup.stringLookup("8960")}$addressBookEntryId, " +
            "contactId=$contactId, " +
            "rcpId=$rcpId, " +
            "rcpFirstName=$rcpFirstName, " +
            "rcpLastName=$rcpLastName${StringLookup.stringLookup("8961")}" +
            "$relationship, " +
            "addressType=$addressType, " +
            "employerName=$employerName, " +
            "addressNickName=$addressNickName, " +
            "firstName=$firstName${StringLookup.stringLookup("8962")}" +
            "$lastName, " +
            "addressLineOne=$addressLineOne, " +
            "addressLineTwo=$addressLineTwo, " +
            "city=$city, " +
            "stateProvince=$stateProvince${StringLookup.stringLookup("8963")}" +
            "$postalCode, " +
            "country=$country, " +
            "phoneNumber=$phoneNumber, " +
            "isBillingAddress=$isBillingAddress, " +
            "createdUser=$createdUser${StringLookup.stringLookup("8964")}" +
            "$lastUpdateDate, " +
            "defaultKey=$defaultKey, " +
            "brandId=$brandId)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBookEntry> = AddressBookEntryCreator()
    }

    class AddressBookEntryCreator : Parcelable.Creator<AddressBookEntry> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are positional, so the reads must follow writeToParcel's order exactly;
            // one missing or extra read would shift every later value into the wrong field.
            AddressBookEntry(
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
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        // A presence flag of 0 means the writer saw null, so no second int is
                        // read.
                        null
                    } else {
                        // Any nonzero value reads as true, so a flag of 1 followed by 1 restores
                        // true.
                        readInt() != 0
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString()
            )
        }
        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AddressBookEntry?> = arrayOfNulls(size)
    }
}
