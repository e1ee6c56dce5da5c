/*
 * Pairs a canonical URL with an optional, mutable page title and passes them between Android
 * components as a Parcelable, writing and reading canonicalUrl before seoPageTitle.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class SeoMetadata(
    val canonicalUrl: String,
    var seoPageTitle: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "Seo(canonicalUrl=$canonicalUrl, seoPageTitle=$seoPageTitle${StringLookup.lookup("8631")}"
    }

    companion object CREATOR : Parcelable.Creator<SeoMetadata> {
        override fun createFromParcel(parcel: Parcel): SeoMetadata {
            // The !! throws a NullPointerException if the parcel holds a null string where
            // canonicalUrl is expected, while the title stays nullable.
            return SeoMetadata(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SeoMetadata?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(canonicalUrl)
        parcel.writeString(seoPageTitle)
    }
}
