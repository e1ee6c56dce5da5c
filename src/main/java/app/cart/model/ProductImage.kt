/*
 * Describes a product image by name, path, snipe value, snipe image path and extra image paths,
 * and passes it through a Parcel; writeToParcel and createFromParcel must keep the same five-field
 * order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class ProductImage(
    val name: String? = null,
    val path: String,
    val snipe: Any?,
    val snipeImagePath: String?,
    val additionalImages: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        // writeValue records the runtime type of snipe so that readValue can rebuild it, and a
        // value of a type Parcel cannot write makes writeValue throw.
        parcel.writeValue(snipe)
        parcel.writeString(snipeImagePath)
        parcel.writeStringList(additionalImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Image(name=$name, path=$path" + StringLookup.lookup("7669") +
            "$snipe, snipeImagePath=$snipeImagePath, additionalImages=$additionalImages)"
    }

    companion object CREATOR : Parcelable.Creator<ProductImage> {
        override fun createFromParcel(parcel: Parcel): ProductImage {
            return ProductImage(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readValue(ProductImage::class.java.classLoader),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ProductImage?> {
            return arrayOfNulls(size)
        }
    }
}
