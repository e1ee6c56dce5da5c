/*
 * Carries a quote, its author and a background colour across Android Parcel boundaries.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

class Quote(
  val quote: String,
  val author: String,
  val backgroundColor: Int
): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(quote)
    parcel.writeString(author)
    parcel.writeInt(backgroundColor)
  }

  companion object CREATOR: Parcelable.Creator<Quote> {
    /**
     * Reads the fields in write order: quote, author, then colour. A null string fails the
     * non-null assertion.
     */
    override fun createFromParcel(parcel: Parcel): Quote {
      return Quote(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<Quote?> {
      return arrayOfNulls(size)
    }
  }
}
