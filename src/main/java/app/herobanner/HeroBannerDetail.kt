/*
 * Holds four optional text fields for a hero banner and lets Android pass them between components
 * by writing them to a Parcel and rebuilding them in the same order.
 */
package app.herobanner

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringLookup

data class HeroBannerDetail(
    val title: String? = null,
    val collectionId: String? = null,
    val fileName: String? = null,
    val analyticsEventName: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HeroBannerDetail> {
        override fun createFromParcel(parcel: Parcel): HeroBannerDetail {
            // Reads the four strings in exactly the order writeToParcel writes them, so swapping
            // either side would put each value into the wrong field.
            return HeroBannerDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<HeroBannerDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(collectionId)
            writeString(fileName)
            writeString(analyticsEventName)
        }
    }

    override fun describeContents(): Int {
        // Zero tells Android the parcel carries no file descriptors.
        return 0
    }

    // The label before the last field is taken from the string table.
    override fun toString(): String {
        // A null field prints as "null" through string concatenation.
        return "HeroBannerDetail(title=" + title + ", collectionId=" + collectionId + ", fileName=" + fileName +
            StringLookup.lookup("8475") + analyticsEventName + ")"
    }
}
