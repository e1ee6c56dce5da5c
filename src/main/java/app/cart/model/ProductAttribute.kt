/*
 * Holds an attribute value with an id and a sequence of any runtime type, and parcels them in a
 * fixed order. The value goes in as a nullable string, then id and sequence go in through
 * Parcel.writeValue. ProductAttributeCreator reads the three back in that order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class ProductAttribute(
    val value: String?,
    val id: Any?,
    val sequence: Any?
) : Parcelable {

    override fun toString(): String {
        return "ProductAttribute(value=$value" + ResourceStrings.lookupStringFlagged("7805") + id + ", sequence=$sequence)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // writeValue tags each value with its type and accepts only types Parcel can marshal, so
        // an unsupported object in id or sequence throws while parcelling.
        parcel.writeValue(id)
        parcel.writeValue(sequence)
    }

    class ProductAttributeCreator : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(
                value = parcel.readString(),
                id = parcel.readValue(ProductAttribute::class.java.classLoader),
                sequence = parcel.readValue(ProductAttribute::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAttribute> = ProductAttributeCreator()
    }
}
