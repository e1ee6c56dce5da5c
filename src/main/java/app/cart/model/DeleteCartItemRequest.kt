/*
 * Holds the id of a cart item to delete and a flag for recalculating the cart, and packs both into
 * a Parcel in the same order that CREATOR reads them back.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeleteCartItemRequest(
    val cartItemId: String,
    val calculateCart: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        // Booleans go as an Int: true writes 1, and any nonzero value reads back as true.
        parcel.writeInt(if (calculateCart) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteCartItemRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteCartItemRequest {
            return DeleteCartItemRequest(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeleteCartItemRequest?> {
            return arrayOfNulls(size)
        }
    }
}
