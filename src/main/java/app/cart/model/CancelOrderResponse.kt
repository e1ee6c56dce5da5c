/*
 * Carries the outcome of an order cancellation, an optional total charge and a required message,
 * and lets Android pass it between components as a Parcel.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CancelOrderResponse(
val totalCharge: String? = null,
val message: String,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null message in the parcel makes the
     * !! assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCharge)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CancelOrderResponse {
            return CancelOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<CancelOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
