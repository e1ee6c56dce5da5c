/*
 * Carries a cart's id, item counts and total price as a Parcelable. writeToParcel writes the four
 * fields in sequence and CREATOR.createFromParcel reads them back in that same sequence, so the
 * two must change together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class CartSummary(
    val cartId: String?,
    val itemCount: Int,
    val itemsAdded: Int,
    val totalPrice: Double,
) : Parcelable {
    override fun toString(): String {
        return "${StringLookup.lookup("7685")}$cartId, itemCount=$itemCount, itemsAdded=$itemsAdded, totalPrice=$totalPrice)"
    }

    companion object CREATOR : Parcelable.Creator<CartSummary> {
        override fun createFromParcel(parcel: Parcel): CartSummary {
            // Reads must follow the write order in writeToParcel; swapping itemCount and
            // itemsAdded would still compile and silently swap the values.
            return CartSummary(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CartSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(cartId)
        parcel.writeInt(itemCount)
        parcel.writeInt(itemsAdded)
        parcel.writeDouble(totalPrice)
    }
}
