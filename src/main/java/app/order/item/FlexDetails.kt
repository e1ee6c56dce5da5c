/*
 * Holds a required flex date plus an optional message and an optional guaranteed flag, and sends
 * them across Android components as a Parcel. The three strings are written and then read back in
 * the same order through FlexDetailsCreator, which CREATOR exposes.
 */
package app.order.item

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringLookup

data class FlexDetails(val flexDate: String,
    val flexMessage: String? = null,
    val flexGuaranteedFlag: String? = null) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(flexDate)
    parcel.writeString(flexMessage)
    parcel.writeString(flexGuaranteedFlag)
  }

  override fun describeContents(): Int = 0

  override fun toString(): String =
      "FlexDetails(flexDate=" + flexDate + StringLookup.get("8639") + flexMessage +
          ", flexGuaranteedFlag=" + flexGuaranteedFlag + ")"

  class FlexDetailsCreator : Parcelable.Creator<FlexDetails> {
    override fun createFromParcel(parcel: Parcel): FlexDetails =
        FlexDetails(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<FlexDetails?> = arrayOfNulls(size)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FlexDetails> = FlexDetailsCreator()
  }
}
