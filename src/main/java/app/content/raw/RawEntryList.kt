/*
 * Parcels a list of entries as a count followed by each entry's own encoding. It rebuilds the list
 * by reading that many entries back through RawEntry's creator.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RawEntryList(
    val entries: MutableList<RawEntry>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) = with(out) {
        // An empty list writes only 0, which reads back as an empty list rather than null.
        writeInt(entries.size)
        entries.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RawEntryList> {
        override fun createFromParcel(parcel: Parcel): RawEntryList = with(parcel) {
            RawEntryList((0 until readInt()).map {
                RawEntry.CREATOR.createFromParcel(parcel)
            }.toMutableList())
        }

        override fun newArray(size: Int): Array<RawEntryList?> = kotlin.arrayOfNulls(size)
    }
}
