/*
 * Holds an account and a security code as a Parcelable, writing both strings in declaration order
 * and rebuilding them through CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GiftCardRequest(
    val account: String,
    val securityCode: String
):Parcelable {
    /**
     * Reads account and then securityCode, matching writeToParcel. A null string in either slot
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(securityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardRequest> {
        override fun createFromParcel(parcel: Parcel): GiftCardRequest {
            return GiftCardRequest(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
