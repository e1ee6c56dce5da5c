/*
 * Wraps an optional PersonalizeProduct so it can be passed as a Parcelable; the parcel holds an
 * int presence flag and, when the flag is nonzero, the product's own fields right after it.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PersonalizeProductPage(
        val product: PersonalizeProduct? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (product) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalizeProductPage> {
        override fun createFromParcel(parcel: Parcel): PersonalizeProductPage {
            return PersonalizeProductPage(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> PersonalizeProduct.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<PersonalizeProductPage?> {
            return arrayOfNulls(size)
        }
    }

}
