/*
 * Carries a cart item id and a list of product entries, each with optional attributes, as a
 * Parcelable. Each type writes its fields to a Parcel in a fixed order. Its Parcel constructor
 * reads them back in that same order. Parent types hand the same parcel to the child types' own
 * writers and readers.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class AddonsWrapUpsToCartRequest(val cartItemId: String, val products: List<ProductEntry>) : Parcelable {
    /**
     * A product entry defaults to a quantity of 1, and its productId default comes from a
     * ResourceStrings lookup.
     */
    @Keep
    data class ProductEntry(val lineItemType: String? = null, val brandCode: String, val productCode: String,
                            val productId: String? = ResourceStrings.get("7435"), val quantity: Int = 1, val attributes: List<Attribute>? = null) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lineItemType)
            dest.writeString(brandCode)
            dest.writeString(productCode)
            dest.writeString(productId)
            dest.writeInt(quantity)
            // A 0 flag marks null attributes and a 1 flag marks a list, so the reader can tell
            // null from empty. An empty list is written as 1 and then size 0, and it reads back as
            // an empty list.
            if (attributes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(attributes.size)
                for (next in attributes) {
                    next.writeToParcel(dest, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProductEntry> {
            override fun createFromParcel(parcel: Parcel): ProductEntry =
                    ProductEntry(parcel)

            override fun newArray(size: Int): Array<ProductEntry?> =
                    arrayOfNulls(size)
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. brandCode and
         * productCode are asserted with !!, so a null at either position throws.
         */
        constructor(parcel: Parcel) : this(parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, flag 1 and then size 2 trigger two Attribute reads from the
                    // current parcel position.
                    val aSize = parcel.readInt()
                    (0 until aSize).map {
                        Attribute.CREATOR.createFromParcel(parcel)
                    }
                })
    }

    @Keep
    data class Attribute(val attributeName: String? = null, val attributeValue: String? = null) : Parcelable {

        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(attributeName)
            dest.writeString(attributeValue)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                return Attribute(parcel)
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The product count goes before the entries so that the private constructor knows how many to
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartItemId)
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddonsWrapUpsToCartRequest> {
        override fun createFromParcel(parcel: Parcel): AddonsWrapUpsToCartRequest {
            return AddonsWrapUpsToCartRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddonsWrapUpsToCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads cartItemId, then the count, then that many ProductEntry values from the same parcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.let { parcel1 ->
        val aSize = parcel1.readInt()

        (0 until aSize).map {
            ProductEntry.CREATOR.createFromParcel(parcel1)
        }
    })
}
