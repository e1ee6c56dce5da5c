/*
 * Pairs a numeric id with a name so that Android can carry it in a Parcel. writeToParcel and
 * CREATOR must keep one order: the id as a long, then the name as a string.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import app.strings.ResourceStrings

data class NamedId(
    val id: Long = 0,
    val name: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return ResourceStrings.getString("8210") + id + ", name=" + name + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NamedId> = object : Parcelable.Creator<NamedId> {
            override fun createFromParcel(parcel: Parcel): NamedId {
                // Reads the fields in the order they were written; the !! throws if the parcel
                // yields a null name.
                return NamedId(
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NamedId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
