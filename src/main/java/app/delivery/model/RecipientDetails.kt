/*
 * Carries a delivery recipient's name, phone and address, and can be passed between Android
 * components as a Parcelable. The display values (address block, formatted phone, full name) are
 * computed from the stored fields on each read. toAddressForVerification maps the address onto
 * AddressForVerification. writeToParcel and the creator must handle the twelve fields in the same
 * order.
 */
package app.delivery.model

import android.os.Parcel
import android.os.Parcelable

import app.cart.model.AddressForVerification

import app.strings.StringLookup

import app.support.PhoneNumberFormatter
import app.support.formatAddressLine
import app.support.getFullName

data class RecipientDetails(
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String? = "",
    val cityName: String,
    val state: String,
    val countryCode: String,
    val zipCode: String,
    val firstName: String,
    val lastName: String,
    val businessName: String? =null,
    val locationType: String?=null,
    val phoneNumber: String
): Parcelable {
    // Non-blank address lines joined by newlines, followed by the state and zip code
    val address get() = listOf(
        addressLine1.formatAddressLine(),
        addressLine2.formatAddressLine(),
        addressLine3.formatAddressLine(),
        cityName.formatAddressLine()
    )
        .filter { !it.isNullOrBlank() }
        .joinToString("\n") + " " + (if (state.isBlank() && zipCode.isBlank()) "" else StringLookup.lookupStringFlagged("8334")) + " $state $zipCode"
    /**
     * Recomputed on every read rather than cached, so it always follows phoneNumber.
     */
    val formattedPhoneNumber get() = PhoneNumberFormatter.formattedPhoneNumber(phoneNumber)
    val fullName get() = getFullName(firstName,lastName)
    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them.
     * Non-null fields are asserted with !!, so a null in their slot throws NullPointerException.
     */
    class RecipientDetailsCreator : Parcelable.Creator<RecipientDetails> {
        override fun createFromParcel(parcel: Parcel) = RecipientDetails(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )
        // Parcelable.Creator needs this for typed arrays, and every slot starts as null.
        override fun newArray(size: Int): Array<RecipientDetails?> = arrayOfNulls(size)
    }

    /**
     * Only the first two address lines are passed on. The names, addressLine3, business name,
     * location type and phone are left out.
     */
    fun toAddressForVerification() = AddressForVerification(
        addressLineOne = addressLine1,
        addressLineTwo = addressLine2,
        city = cityName,
        state = state,
        zip = zipCode,
        country = countryCode
    )

    companion object {

        // @JvmField exposes CREATOR as a static field, which is where Android looks for the
        // creator when unparceling.
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientDetails> = RecipientDetailsCreator()
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Writes the twelve constructor fields in declaration order. Any reordering or new field here
     * must be matched in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(cityName)
        parcel.writeString(state)
        parcel.writeString(countryCode)
        parcel.writeString(zipCode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(businessName)
        parcel.writeString(locationType)
        parcel.writeString(phoneNumber)
    }

}
