/*
 * Describes a discount with a required id and code, an optional second code and status, and a
 * DiscountType, and flattens it to a Parcel as five strings. The CREATOR reads the fields in write
 * order, and the type travels by its enum name.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Discount constructor(
        val discountId: String,
        val code: String,
        val secondCode: String? = null,
        val discountType: DiscountType = DiscountType.NONE,
        val status: String? = null,
) : Parcelable {

    /**
     * A null second code and an empty one both count as absent.
     */
    fun hasSecondCode(): Boolean {
        return secondCode?.isNotEmpty() == true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discountId)
        dest.writeString(code)
        dest.writeString(secondCode)
        dest.writeString(discountType.name)
        dest.writeString(status)
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel) = Discount(
                    discountId = parcel.readString()!!,
                    code = parcel.readString()!!,
                    secondCode = parcel.readString(),
                    discountType = DiscountType.valueOf(parcel.readString()!!),
                    status = parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
        }
    }
}
