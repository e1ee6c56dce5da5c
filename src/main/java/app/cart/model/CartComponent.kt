/*
 * Cart component holding identifiers, a name and an image, parceled by hand so that the image
 * writes and reads its own section after the four strings.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.strings.ResourceStrings
import app.cart.model.ProductImage as Image

@Keep
data class CartComponent(
    val id: String,
    val legacyId: String,
    val partNumber: String,
    val name: String,
    val image: Image
) : Parcelable {
    /**
     * This is declared in the class body, so equals, hashCode and the parcel all skip it, and a
     * restored copy starts at 0.
     */
    val quantity = ObservableInt(0)
    /**
     * Like quantity, it is left out of the parcel, so a restored copy starts false.
     */
    val bandSelected = ObservableBoolean(false)

    // Part of the label text comes from the string table.
    override fun toString(): String {
        return "Component(id=$id, legacyId=$legacyId" + ResourceStrings.getString("7326") +
            "$partNumber, name=$name, image=$image)"
    }

    /**
     * The write order here must match createFromParcel, which reads the same four strings and then
     * the image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(legacyId)
        parcel.writeString(partNumber)
        parcel.writeString(name)
        image.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartComponent> {
        /**
         * Reads fields in the order writeToParcel writes them, and a null string makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): CartComponent {
            return CartComponent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Image.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CartComponent?> {
            return arrayOfNulls(size)
        }
    }

}
