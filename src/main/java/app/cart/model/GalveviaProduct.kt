/*
 * Holds a product's six text fields and lets Android pass it between components as a Parcelable.
 * Fields are written in declaration order and the creator reads them back in that same order, so
 * both lists must change together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class GalveviaProduct(
        val id: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val galveviaNumber: String,
        val deepLink: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(galveviaNumber)
        parcel.writeString(deepLink)
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalveviaProduct> {
        /**
         * Each read is asserted non-null, so a short parcel or one holding a null string throws
         * instead of building a product.
         */
        override fun createFromParcel(parcel: Parcel): GalveviaProduct {
            return GalveviaProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,            )
        }

        override fun newArray(size: Int): Array<GalveviaProduct?> {
            return arrayOfNulls(size)
        }
    }
}
