/*
 * Bundles a product page's default content, current content and product into one Parcelable. For
 * each nullable field, writeToParcel writes an int presence flag and, when the flag is 1, follows
 * it with the object's own parcel data. ParcelCreator reads each flag first and only calls the
 * matching nested CREATOR when the flag is non-zero. Because of this, the field order and flag
 * scheme must stay the same on both sides.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.content.raw.RawEntryList
import app.cart.model.Product4 as Product

import app.strings.ResourceStrings

@Keep
data class ProductPage(
    val defaultContent: RawEntryList? = null,
    val content: RawEntryList? = null,
    val product: Product? = null
) : Parcelable {
    /**
     * The opening label comes from ResourceStrings, and the remaining fields follow the usual data
     * class layout.
     */
    override fun toString(): String = buildString {
        append(ResourceStrings.lookup("8397"))
        append(defaultContent)
        append(", content=")
        append(content)
        append(", product=")
        append(product)
        append(')')
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without the flag, the reader could not tell a null field from the start of the next
        // object's data.
        if (defaultContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline and no class name is recorded, so the reader
            // must know the exact type to rebuild it.
            defaultContent.writeToParcel(parcel, flags)
        }
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<ProductPage> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and that order matches
         * the write order. Reordering these arguments would make each field read another field's
         * bytes.
         */
        override fun createFromParcel(parcel: Parcel): ProductPage =
            ProductPage(
                defaultContent = if (parcel.readInt() == 0) null else RawEntryList.CREATOR.createFromParcel(parcel),
                content = if (parcel.readInt() == 0) null else RawEntryList.CREATOR.createFromParcel(parcel),
                product = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            )

        /**
         * Each slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ProductPage?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPage> = ParcelCreator()
    }
}
