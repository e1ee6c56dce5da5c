/*
 * Bundles a cart id, cart item id, recipient and an apply-address-to-all flag so Android can pass
 * them as a Parcel. writeToParcel and CartRecipientCreator.createFromParcel must use the same slot
 * order: two strings, the recipient's fields, then an int flag.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class CartRecipientRequest(
    val cartId: String,
    val cartItemId: String,
    val recipient: AddToCartRequest.Recipient,
    val useAddressForAll: Boolean = false
) : Parcelable {

    override fun toString(): String {
        return ResourceStrings.lookupStringFlagged("7647") + cartId + ", cartItemId=" + cartItemId + ", recipient=" + recipient + ", useAddressForAll=" + useAddressForAll + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(cartId)
        parcel.writeString(cartItemId)
        // The recipient's fields are written inline, so Recipient.CREATOR must read them at
        // exactly this position.
        recipient.writeToParcel(parcel, flags)
        // The flag is stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (useAddressForAll) 1 else 0)
    }

    class CartRecipientCreator : Parcelable.Creator<CartRecipientRequest> {
        override fun createFromParcel(parcel: Parcel): CartRecipientRequest {
            // A null string in either id slot makes the !! throw NullPointerException, because
            // both ids are non-null.
            return CartRecipientRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                AddToCartRequest.Recipient.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CartRecipientRequest?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartRecipientRequest> = CartRecipientCreator()
    }
}
