/*
 * Carries a cart item's new quantity as a Parcelable. writeToParcel writes the item id and then
 * the quantity, and CREATOR reads them back in that same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class UpdateCartItemQuantityRequest(
        val cartItemId: String,
        val quantity: Int) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        parcel.writeInt(quantity)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCartItemQuantityRequest> = object : Parcelable.Creator<UpdateCartItemQuantityRequest> {
            // Reads must follow the write order; if the id string read back is null, the !! throws
            // a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = UpdateCartItemQuantityRequest(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<UpdateCartItemQuantityRequest?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "UpdateCartItemQuantityRequest(cartItemId=" + cartItemId + ResourceStrings.lookup("8240") + quantity + ")"
}
