/*
 * Holds the fields of a delivery-time update for one cart item and passes them through a Parcel,
 * writing the nullable calculateCart as a presence flag followed by its value.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class UpdateDeliveryTimeRequest(
  @JsonProperty("calculateCart")
  var calculateCart: Boolean?,
  @JsonProperty("cartItemId")
  var cartItemId: String?,
  @JsonProperty("dtwId")
  var dtwId: String?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.let{
      // 0 restores null; otherwise a second int follows, and any nonzero value reads as true.
      when(it.readInt()){
        0 -> null
        else -> it.readInt() != 0
      }
    },
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A present value is written as the flag 1 followed by the value itself
    parcel.writeInt(when(calculateCart){
      null -> 0
      else -> {
        parcel.writeInt(1)
        if(calculateCart!!) 1 else 0
      }
    })
    parcel.writeString(cartItemId)
    parcel.writeString(dtwId)
  }

  override fun describeContents() = 0

  override fun toString(): String {
    return "UpdateDeliveryTimeRequest(calculateCart=$calculateCart, cartItemId=$cartItemId, dtwId=$dtwId" +
      StringLookup.lookupString("8440")
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateDeliveryTimeRequest> = object : Parcelable.Creator<UpdateDeliveryTimeRequest> {
      override fun createFromParcel(parcel: Parcel) = UpdateDeliveryTimeRequest(parcel)
      override fun newArray(size: Int) = arrayOfNulls<UpdateDeliveryTimeRequest>(size)
    }
  }
}
