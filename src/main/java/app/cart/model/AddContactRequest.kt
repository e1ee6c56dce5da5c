/*
 * Carries a contact's name, relationship and address details, plus an optional list of occasion
 * reminders, and moves them between Android components as a Parcelable. writeToParcel writes the
 * occasion list first (a presence flag, then a size, then each item), followed by 19 strings in
 * declaration order. The Parcel constructor reads them back in the same sequence, and CREATOR
 * exposes that constructor to the framework. addressForVerification copies the six address fields
 * into a separate object, and toString builds a readable dump of every field.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.cart.model.OccasionReminderRequest as Occasion

@Keep
data class AddContactRequest(
    val occasions: List<Occasion>? = null,
    val rcpFirstName: String? = null,
    val rcpLastName: String? = null,
    val employerName: String? = null,
    val relationship: String? = null,
    val addressNickName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val addressType: String? = null,
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val addressDescription: String? = null,
    val createdUser: String? = null,
    val defaultKey: String? = null,
    val brandId: String? = null
) : Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes. If a field is added or moved on only
     * one side, every later string shifts into the wrong property and no error is raised.
     */
    constructor(parcel: Parcel) : this(
        // Occasions: presence flag, then size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            // This branch is reached only after a flag of 1. A size of 0 produces an empty list,
            // which stays distinct from the null produced by a flag of 0.
            val size = parcel.readInt()
            val list = ArrayList<Occasion>(size)
            var i = 0
            while (i != size) {
                // Each occasion is rebuilt by its own CREATOR straight from the shared parcel, so
                // its format must match what Occasion.writeToParcel writes.
                list.add(Occasion.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Copies six of the address fields in a fixed order (line one, line two, city, state, zip,
     * country). Name, phone and occasion fields are left out.
     */
    fun addressForVerification(): AddressForVerification = AddressForVerification(
        this.addressLineOne,
        this.addressLineTwo,
        this.city,
        this.state,
        this.zip,
        this.country
    )

    /**
     * Replaces the generated data-class text. Four of the separators come from StringLookup.lookup
     * keys instead of literals.
     */
    override fun toString(): String =
        "AddContactRequest(occasions=" + occasions + ", rcpFirstName=" + rcpFirstName +
            StringLookup.lookup("7343") + rcpLastName + ", employerName=" + employerName + ", relationship=" +
            relationship + ", addressNickName=" + addressNickName + ", firstName=" + firstName +
            StringLookup.lookup("7344") + lastName + ", addressType=" + addressType + ", addressLineOne=" +
            addressLineOne + ", addressLineTwo=" + addressLineTwo + ", city=" + city + StringLookup.lookup("7345") +
            zip + ", state=" + state + ", country=" + country + ", phoneNumber=" + phoneNumber +
            ", addressDescription=" + addressDescription + StringLookup.lookup("7346") + createdUser +
            ", defaultKey=" + defaultKey + ", brandId=" + brandId + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val occasions = this.occasions
        if (occasions == null) {
            parcel.writeInt(0)
        } else {
            // A list of two occasions is written as 1, 2, then both items. A null list is written
            // as just 0.
            parcel.writeInt(1)
            parcel.writeInt(occasions.size)
            for (occasion in occasions) {
                occasion.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeString accepts null, and readString returns it, so null strings round-trip
        // unchanged.
        parcel.writeString(rcpFirstName)
        parcel.writeString(rcpLastName)
        parcel.writeString(employerName)
        parcel.writeString(relationship)
        parcel.writeString(addressNickName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressType)
        parcel.writeString(addressLineOne)
        parcel.writeString(addressLineTwo)
        parcel.writeString(city)
        parcel.writeString(zip)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(phoneNumber)
        parcel.writeString(addressDescription)
        parcel.writeString(createdUser)
        parcel.writeString(defaultKey)
        parcel.writeString(brandId)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddContactRequest> {
        override fun createFromParcel(parcel: Parcel): AddContactRequest {
            return AddContactRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddContactRequest?> {
            return arrayOfNulls(size)
        }
    }
}
