/*
 * Sends a list of note entries through an Android Parcel. Writing puts the entry count first, then
 * each entry in list order. Creator reads that count back and rebuilds exactly that many entries,
 * so both sides must keep this layout.
 */
package app.billing.raw

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import app.billing.raw.RawNoteEntry as RawSubscriptionNoteEntry

/**
 * @property entries represents the entries of the subscription note
 */
@Keep
data class RawSubscriptionNote(
    val entries: List<RawSubscriptionNoteEntry>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(entries.size)
            entries.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<RawSubscriptionNote> {
        override fun createFromParcel(parcel: Parcel) =
            parcel.readInt().let { size ->
                RawSubscriptionNote(
                    ArrayList<RawSubscriptionNoteEntry>(size).apply {
                        // Each entry reads its own fields from the shared parcel position, so
                        // entries must be read in the order they were written. A count of zero
                        // yields an empty list.
                        for (i in 0 until size) add(RawSubscriptionNoteEntry.CREATOR.createFromParcel(parcel))
                    }
                )
            }

        override fun newArray(size: Int): Array<RawSubscriptionNote?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RawSubscriptionNote> = Creator()
    }
}
