/*
 * Holds a delivery choice for one cart item and moves it between Android components as a
 * Parcelable. writeToParcel and createFromParcel must agree on field order: five scalar fields,
 * then a flag for attributes, then, only when the flag is 1, a count and each attribute.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import java.time.LocalDateTime

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class UpdateShippingMethodRequest(
    val cartItemId: String?,
    val deliveryDate: LocalDateTime?,
    val deliverySLA: String,
    val deliveryDateType: String? = "on",
    val deliverRangeStartDate: LocalDateTime?,
    val attributes: List<CartModels.Attribute>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpdateShippingMethodRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateShippingMethodRequest {
            // Reads fields in the order writeToParcel wrote them; a null deliverySLA in the parcel
            // throws at the !! check.
            return UpdateShippingMethodRequest(
                parcel.readString(),  // cartItemId
                parcel.readSerializable() as LocalDateTime?,  // deliveryDate
                parcel.readString()!!,  // deliverySLA
                parcel.readString(),  // deliveryDateType
                parcel.readSerializable() as LocalDateTime?,  // deliverRangeStartDate
                // attributes: presence flag, then size and items
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    CartModels.Attribute.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<UpdateShippingMethodRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "UpdateShippingMethodRequest(cartItemId=$cartItemId${StringLookup.lookup("8586")}$deliveryDate, deliverySLA=$deliverySLA, deliveryDateType=$deliveryDateType, deliverRangeStartDate=$deliverRangeStartDate, attributes=$attributes${StringLookup.lookup("8587")}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        parcel.writeSerializable(deliveryDate)
        parcel.writeString(deliverySLA)
        parcel.writeString(deliveryDateType)
        parcel.writeSerializable(deliverRangeStartDate)

        // A null list writes only 0; a two-item list writes 1, then 2, then both items.
        attributes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { method ->
                method.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
