/*
 * Holds a code, a type and an optional UrlRedirect, and moves them across a Parcel: writeToParcel
 * writes the two strings, then a presence flag and the nested redirect, and the Parcel constructor
 * reads them back in that same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class FindUrl(
  val code: String?,
  val type: String?,
  val vanity: UrlRedirect?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.let{
      // A flag of 0 means no redirect was written; any other value means the redirect's own fields
      // follow at once.
      when(it.readInt()){
        0 -> null
        else -> UrlRedirect.CREATOR.createFromParcel(parcel)
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(type)
    if(vanity == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      vanity.writeToParcel(parcel,flags)
    }
  }

  override fun describeContents() = 0

  override fun toString(): String {
    return "FindURL(code=$code" + StringLookup.lookupString("7583") + "$type, vanity=$vanity)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FindUrl> = object : Parcelable.Creator<FindUrl> {
      override fun createFromParcel(parcel: Parcel) = FindUrl(parcel)
      override fun newArray(size: Int) = arrayOfNulls<FindUrl>(size)
    }
  }
}
