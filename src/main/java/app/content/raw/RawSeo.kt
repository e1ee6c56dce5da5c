/*
 * Carries page SEO metadata through Android Parcels, writing and reading its three fields in one
 * fixed order.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RawSeo(
    val metaDescription: String?,
    val pageTitle: String?,
    val seoSearchable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(metaDescription)
            writeString(pageTitle)
            // The flag is stored as an int: 1 for true and 0 for false.
            writeInt(if (seoSearchable) 1 else 0)
        }
    }

    class RawSeoCreator : Parcelable.Creator<RawSeo> {
        /**
         * Reads must follow the write order in writeToParcel: two strings, then the int. Any
         * nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): RawSeo {
            return RawSeo(
                metaDescription = parcel.readString(),
                pageTitle = parcel.readString(),
                seoSearchable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RawSeo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawSeo> = RawSeoCreator()
    }
}
