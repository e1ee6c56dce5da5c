/*
 * Carries a cart id and an optional list of cart items through Android parcels. Each class writes
 * its fields in a fixed order, and its creator reads them back in that same order, so both sides
 * must change together. Each nullable quantity or list is preceded by an int flag: 0 for null, or
 * 1 followed by the value.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class AddToCartResponse(
    val cartId: String,
    val cartItems: List<AddToCartItem>?
): Parcelable {
    @Keep
    data class AddToCartItem(
        val cartItemId: String?,
        val productCode: String?,
        val productBrandCode: String?,
        val quantity: Int?
    ): Parcelable {
        class AddToCartItemCreator: Parcelable.Creator<AddToCartItem> {
            override fun createFromParcel(parcel: Parcel): AddToCartItem {
                return AddToCartItem(
                    cartItemId = parcel.readString(),
                    productCode = parcel.readString(),
                    productBrandCode = parcel.readString(),
                    quantity = parcel.readInt().let {
                        // This is the flag from writeToParcel: 0 means no quantity was written,
                        // and any other value means the quantity follows.
                        if(it == 0) null
                        else parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<AddToCartItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddToCartItem> = AddToCartItemCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            // Part of the text comes from the string table
            return "AddToCartItem(cartItemId=" + cartItemId + StringLookup.lookup("8249") + productCode +
                ", productBrandCode=" + productBrandCode + ", quantity=" + quantity + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cartItemId)
            dest.writeString(productCode)
            dest.writeString(productBrandCode)
            // The let block writes the flag 1 before the outer call writes the quantity, so 5
            // becomes 1 then 5, while null becomes a single 0.
            dest.writeInt(quantity?.let {
                dest.writeInt(1)
                it
            } ?: 0)
        }
    }

    class AddToCartResponseCreator : Parcelable.Creator<AddToCartResponse> {
        override fun createFromParcel(parcel: Parcel): AddToCartResponse {
            return AddToCartResponse(
                cartId = parcel.readString()!!,
                cartItems = parcel.readInt().let {
                    if(it == 0) null
                    else {
                        // The items follow the size inline, each read by the item creator; flag 1
                        // and size 2 are followed by two item records.
                        val sz = parcel.readInt()
                        val list = ArrayList<AddToCartItem>(sz)
                        repeat(sz) {
                            list.add(AddToCartItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AddToCartResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToCartResponse> = AddToCartResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Part of the text comes from the string table
        return "AddToCartResponse(cartId=" + cartId + StringLookup.lookup("8271") + cartItems + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartId)

        // The flag and size go before the items so that createFromParcel knows how many records to
        // read. A null list writes only 0, while an empty list writes 1 then 0 and reads back as
        // an empty list.
        cartItems?.let {
            dest.writeInt(1)

            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }
}
