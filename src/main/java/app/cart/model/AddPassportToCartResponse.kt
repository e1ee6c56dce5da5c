/*
 * Carries a cart id and its items across Android Parcels. Each class writes its fields in a fixed
 * order, and its nested Creator reads them back in that same order. The response writes an item
 * count and then each item's fields inline, so the reader must consume exactly that sequence.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddPassportToCartResponse(
    val cartId: String,
    val cartItems: List<CartItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        // The count tells the creator how many item records follow, e.g. three items write 3 and
        // then three records.
        parcel.writeInt(cartItems.size)
        cartItems.forEach { it.writeToParcel(parcel, flags) }
    }

    @Keep
    data class CartItem(
        val cartItemId: String,
        val productCode: String?,
        val productBrandCode: String?,
        val quantity: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)
            parcel.writeString(productCode)
            parcel.writeString(productBrandCode)
            parcel.writeInt(quantity)
        }

        class CartItemCreator : Parcelable.Creator<CartItem> {
            override fun createFromParcel(source: Parcel): CartItem {
                // Reads in the order writeToParcel wrote: id, product code, brand code, quantity;
                // the id is asserted non-null, so a null there throws.
                return CartItem(source.readString()!!, source.readString(), source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<CartItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartItem> = CartItemCreator()
        }
    }

    class AddPassportToCartResponseCreator : Parcelable.Creator<AddPassportToCartResponse> {
        override fun createFromParcel(source: Parcel): AddPassportToCartResponse {
            val cartId = source.readString()!!
            val size = source.readInt()
            val cartItems = ArrayList<CartItem>(size)
            repeat(size) {
                // Items carry no type marker, so each is rebuilt by CartItem's creator from the
                // current parcel position.
                cartItems.add(CartItem.CREATOR.createFromParcel(source))
            }
            return AddPassportToCartResponse(cartId, cartItems)
        }

        override fun newArray(size: Int): Array<AddPassportToCartResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPassportToCartResponse> = AddPassportToCartResponseCreator()
    }
}
