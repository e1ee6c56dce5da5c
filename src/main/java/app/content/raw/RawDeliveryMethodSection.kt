/*
 * Delivery method section with a name and a copy, made Parcelable by hand so it can pass between
 * Android components.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RawDeliveryMethodSection(val name: String, val copy: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel, which reads name first and then copy.
        dest.writeString(name)
        dest.writeString(copy)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RawDeliveryMethodSection> {
            // Each !! throws if the parcel gives back a null string.
            override fun createFromParcel(parcel: Parcel) = RawDeliveryMethodSection(
                name = parcel.readString()!!,
                copy = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RawDeliveryMethodSection?>(size)
        }
    }
}
