/*
 * Parcels a card number and a source id as two strings. writeToParcel and the nested creator
 * handle them in that same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TokenizeCardRequest(val ccNumber: String, val sourceID: String) : Parcelable {

    class TokenizeCardRequestCreator : Parcelable.Creator<TokenizeCardRequest> {

        /**
         * Both reads use !!, so a null string at either position throws instead of building a
         * request.
         */
        override fun createFromParcel(parcel: Parcel): TokenizeCardRequest = TokenizeCardRequest(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TokenizeCardRequest?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ccNumber)
        parcel.writeString(sourceID)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<TokenizeCardRequest> by TokenizeCardRequestCreator()
}
