/*
 * Carries four optional delivery date strings for an order item so Android can pass them between
 * components as a Parcel. writeToParcel writes the fields in a fixed order.
 * DeliveryDateDetailsCreator reads them back in that same order and is exposed through the CREATOR
 * field, which the Parcelable framework looks up by name.
 */
package app.order.item

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringLookup

data class DeliveryDateDetails(val estimatedDeliveryDate: String? = null,
    val deliveryDate: String? = null,
    val arrivalStartDate: String? = null,
    val arrivalEndDate: String? = null) :
    Parcelable {

  /**
   * Any of the four may be null: writeString records the null, and readString returns null for
   * that slot when the parcel is read back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(estimatedDeliveryDate)
    parcel.writeString(deliveryDate)
    parcel.writeString(arrivalStartDate)
    parcel.writeString(arrivalEndDate)
  }

  override fun describeContents(): Int = 0

  /**
   * One piece of the text comes from StringLookup.get rather than from a literal.
   */
  override fun toString(): String =
      "DeliveryDateDetails(estimatedDeliveryDate=" + estimatedDeliveryDate + StringLookup.get("8618") +
          deliveryDate + ", arrivalStartDate=" + arrivalStartDate + ", arrivalEndDate=" + arrivalEndDate + ")"

  class DeliveryDateDetailsCreator : Parcelable.Creator<DeliveryDateDetails> {
    override fun createFromParcel(parcel: Parcel): DeliveryDateDetails =
        DeliveryDateDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<DeliveryDateDetails?> = arrayOfNulls(size)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryDateDetails> = DeliveryDateDetailsCreator()
  }
}
