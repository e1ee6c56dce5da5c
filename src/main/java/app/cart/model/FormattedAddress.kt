/*
 * Carries a postal address as seven nullable strings, from apartment through dpvIndicator, and
 * writes and reads them through a Parcel. Since every field is a plain string, writeToParcel and
 * CREATOR only need to list them in the same order. Swapping any two fields on one side would
 * silently swap their values on read.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FormattedAddress(
    val apartment: String?,
    val country: String?,
    val streetAddress: String?,
    val city: String?,
    val state: String?,
    val zipCode:String?,
    val dpvIndicator:String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apartment)
        dest.writeString(country)
        dest.writeString(streetAddress)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(dpvIndicator)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<FormattedAddress?> = object : Parcelable.Creator<FormattedAddress?> {
            // Reading follows the write order exactly, and a null field is written and read back
            // as null.
            override fun createFromParcel(parcel: Parcel): FormattedAddress = FormattedAddress(
                apartment = parcel.readString(),
                country = parcel.readString(),
                streetAddress = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zipCode = parcel.readString(),
                dpvIndicator = parcel.readString()
            )
            override fun newArray(size: Int): Array<FormattedAddress?> = arrayOfNulls(size)
        }
    }
}
