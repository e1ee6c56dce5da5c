/*
 * Carries one optional note string, filled by Jackson from the "pdp_message" key, through an
 * Android Parcel: writeToParcel writes that string and the creator reads it back to rebuild the
 * entry.
 */
package app.billing.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A parcelable class which represents a <b>note</b>.
 *
 * @property pdpMessage a string representing a <b>note</b>.
 */

@Keep
public data class RawNoteEntry(@JsonProperty("pdp_message") val pdpMessage: String? = null) : Parcelable {
    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<RawNoteEntry> = ParcelCreator()

        private fun ParcelCreator() = object : Parcelable.Creator<RawNoteEntry> {
            // Reads exactly one string to match the single write in writeToParcel; a new field
            // must be written and read in the same order.
            override fun createFromParcel(parcel: Parcel) = RawNoteEntry(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<RawNoteEntry>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdpMessage)
    }
}
