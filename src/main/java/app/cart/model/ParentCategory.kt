/*
 * Carries a single string id as a Parcelable: writeToParcel writes it, and the CREATOR rebuilds
 * the object through the parcel constructor, which reads it back.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ParentCategory (val id: String) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentCategory> {
        override fun createFromParcel(parcel: Parcel): ParentCategory {
            return ParentCategory(parcel)
        }

        override fun newArray(size: Int): Array<ParentCategory?> {
            return arrayOfNulls(size)
        }
    }
}
