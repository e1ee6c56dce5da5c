/*
 * Carries a merged cart's id and moves it through an Android Parcel as a single string, so the
 * Parcel constructor and writeToParcel must stay in step.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MergeCartResponse(
    val cartId: String
) : Parcelable {

    /**
     * Throws if the parcel holds a null string where cartId belongs.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MergeCartResponse> {
            override fun createFromParcel(parcel: Parcel): MergeCartResponse {
                return MergeCartResponse(parcel)
            }

            override fun newArray(size: Int): Array<MergeCartResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
