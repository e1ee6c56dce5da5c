/*
 * Holds a URL and a redirect type and moves them across Android Parcels. writeToParcel writes url
 * then redirectType, and RedirectCreator reads them back in the same order, so both must change
 * together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep data class UrlRedirect(val url: String?, val redirectType: String?) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String {
        return StringLookup.lookupStringFlagged("8683") + url + ", redirectType=" + redirectType + ")"
    }

    class RedirectCreator : Parcelable.Creator<UrlRedirect> {
        override fun createFromParcel(parcel: Parcel) = UrlRedirect(
                        parcel.readString(),
                        parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UrlRedirect>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(redirectType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UrlRedirect> = RedirectCreator()
    }
}
