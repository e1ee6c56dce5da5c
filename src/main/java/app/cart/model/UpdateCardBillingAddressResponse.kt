/*
 * Models the reply to a card billing-address update: Jackson maps the JSON keys through the
 * @JsonProperty names, and Android can pass the result between components as a Parcelable. The
 * outer response carries status fields and an optional Result, which wraps one AddressEntry and
 * one Address. Each type writes its fields in declaration order and reads them back in the same
 * order through its Parcel constructor, which its CREATOR calls. Nullable numbers and booleans are
 * written as a presence int (0 for null, 1 for present) followed by the value, so writeToParcel
 * and the matching constructor must always be changed together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UpdateCardBillingAddressResponse(
    @JsonProperty("user_agent")
    val userAgent: String?,
    @JsonProperty("Version")
    val version: String?,
    @JsonProperty("StatusCode")
    val statusCode: Int?,
    @JsonProperty("ServiceTime")
    val serviceTime: Int?,
    @JsonProperty("Result")
    val result: Result?
) : Parcelable {
    /**
     * Reads mirror writeToParcel: two strings, then a flag and value for statusCode and for
     * serviceTime, then a flag before the nested Result. For example, statusCode 200 arrives as
     * the ints 1, 200 and reads back as 200, while null arrives as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAgent)
        parcel.writeString(version)
        // The flag comes first so the reader knows whether a second int follows, since Parcel has
        // no null int of its own.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (serviceTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTime)
        }
        // Result is written inline rather than through writeParcelable, so no class name is stored
        // and the reader must call Result.CREATOR itself right after the flag.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero says the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a field named CREATOR, and the Kotlin companion supplies
     * it. newArray only sizes an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<UpdateCardBillingAddressResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateCardBillingAddressResponse {
            return UpdateCardBillingAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateCardBillingAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both parts are non-null, so they are written without presence flags, AddressEntry before
     * Address.
     */
    @Keep
    data class Result(
        val addressEntry: AddressEntry,
        val address: Address
    ) : Parcelable {
        /**
         * Reading AddressEntry first matches the write order, and swapping either side would
         * misread every later field.
         */
        constructor(parcel: Parcel) : this(
            AddressEntry.CREATOR.createFromParcel(parcel),
            Address.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            addressEntry.writeToParcel(parcel, flags)
            address.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Address(
        @JsonProperty("AddressId")
        val addressId: String,
        @JsonProperty("AddressBookEntryId")
        val addressBookEntryId: String,
        @JsonProperty("AddressType")
        val addressType: String,
        @JsonProperty("AddressLineOne")
        val addressLineOne: String,
        @JsonProperty("AddressLineTwo")
        val addressLineTwo: String?,
        @JsonProperty("City")
        val city: String,
        @JsonProperty("StateProvince")
        val stateProvince: String,
        @JsonProperty("PostalCode")
        val postalCode: String,
        @JsonProperty("Country")
        val country: String,
        @JsonProperty("IsPartialMatch")
        val isPartialMatch: Boolean?,
        @JsonProperty("IsUnknownAddress")
        val isUnknownAddress: Boolean?,
        @JsonProperty("Latitude_degrees")
        val latitudeDegrees: String?,
        @JsonProperty("Longitude_degrees")
        val longitudeDegrees: String?,
        @JsonProperty("IsBillingAddress")
        val isBillingAddress: Boolean,
        @JsonProperty("ContactId")
        val contactId: String
    ) : Parcelable {
        /**
         * Each readString()!! throws if the parcel held null there, so only addressLineTwo,
         * latitudeDegrees and longitudeDegrees may be null. The nullable booleans take two ints
         * and isBillingAddress takes one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressId)
            parcel.writeString(addressBookEntryId)
            parcel.writeString(addressType)
            parcel.writeString(addressLineOne)
            parcel.writeString(addressLineTwo)
            parcel.writeString(city)
            parcel.writeString(stateProvince)
            parcel.writeString(postalCode)
            parcel.writeString(country)
            // Three states are kept apart: null is written as 0, true as 1, 1 and false as 1, 0.
            if (isPartialMatch == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isPartialMatch) 1 else 0)
            }
            if (isUnknownAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isUnknownAddress) 1 else 0)
            }
            // Latitude and longitude stay strings here, and writeString handles their null without
            // a flag.
            parcel.writeString(latitudeDegrees)
            parcel.writeString(longitudeDegrees)
            // isBillingAddress is non-null, so a single int with no presence flag is enough, and
            // the constructor reads it that way.
            parcel.writeInt(if (isBillingAddress) 1 else 0)
            parcel.writeString(contactId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * employerName defaults to null, so Kotlin code can build an entry without it, while every
     * other field must be passed.
     */
    @Keep
    data class AddressEntry(
        @JsonProperty("AddressBookEntryId")
        val addressBookEntryId: String,
        @JsonProperty("ContactId")
        val contactId: String,
        @JsonProperty("FirstName")
        val firstName: String,
        @JsonProperty("LastName")
        val lastName: String,
        @JsonProperty("RelationShip")
        val relationship: String?,
        @JsonProperty("NickName")
        val nickname: String?,
        @JsonProperty("LastUpdateDate")
        val lastUpdateDate: String?,
        @JsonProperty("PhoneNumber")
        val phoneNumber: String,
        @JsonProperty("EmployerName")
        val employerName: String?=null,
        @JsonProperty("NumberOfAddresses")
        val numberOfAddresses: Int
    ) : Parcelable {
        /**
         * The nullable strings relationship, nickname, lastUpdateDate and employerName are read
         * without !!. numberOfAddresses is a plain int with no flag because it cannot be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt()
        )

        /**
         * The write order must match the constructor's reads one for one, with employerName before
         * numberOfAddresses.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressBookEntryId)
            parcel.writeString(contactId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(relationship)
            parcel.writeString(nickname)
            parcel.writeString(lastUpdateDate)
            parcel.writeString(phoneNumber)
            parcel.writeString(employerName)
            parcel.writeInt(numberOfAddresses)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddressEntry> {
            override fun createFromParcel(parcel: Parcel): AddressEntry {
                return AddressEntry(parcel)
            }

            override fun newArray(size: Int): Array<AddressEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
