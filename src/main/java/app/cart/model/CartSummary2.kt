/*
 * Holds a cart's id, banner code and optional list of UserAttribute, and moves them across Android
 * Parcels. writeToParcel writes the two strings, then a presence flag, a count and each attribute.
 * CREATOR reads them back in the same order, so the two methods must change together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class CartSummary2(
    val cartId: String? = null,
    val bannerCode: String? = null,
    val attributes: List<UserAttribute>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartId)
        dest.writeString(bannerCode)
        // A 0 flag marks a null list, so a null list and an empty one come back as different
        // values; for example, an empty list writes 1 and then 0.
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attributes.size)
            for (i in 0 until attributes.size) {
                attributes[i].writeToParcel(dest, flags)
            }
        }

    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<CartSummary2?> = object : Parcelable.Creator<CartSummary2?> {
                override fun createFromParcel(parcel: Parcel): CartSummary2 {
                    val cartId = parcel.readString()
                    val bannerCode = parcel.readString()
                    val attributes: List<UserAttribute>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val data = ArrayList<UserAttribute>(size)
                        for (i in 0 until size) {
                            // Each element is read with UserAttribute's own CREATOR, which must
                            // consume exactly what its writeToParcel wrote or every later read
                            // shifts.
                            data.add(UserAttribute.CREATOR.createFromParcel(parcel))
                        }
                        data
                    }
                    return CartSummary2(
                        cartId = cartId,
                        bannerCode = bannerCode,
                        attributes = attributes)
                }

                override fun newArray(size: Int): Array<CartSummary2?> = arrayOfNulls(size)
            }
    }
}
