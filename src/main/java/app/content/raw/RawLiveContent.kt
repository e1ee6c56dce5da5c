/*
 * Wraps a list of event banners as a Parcelable. It writes the count first and then each banner in
 * order, and the creator rebuilds the list by reading them back the same way.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RawLiveContent(val entries: List<RawEventBanner>) : Parcelable {

  override fun toString(): String = "RawLiveContent(entries=$entries)"

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(entries.size)
    for (entry in entries) {
      entry.writeToParcel(out, flags)
    }
  }

  class LiveContentCreator : Parcelable.Creator<RawLiveContent> {

    override fun createFromParcel(parcel: Parcel): RawLiveContent {
      val size = parcel.readInt()
      // The list is presized to the read count, so a negative count from a malformed parcel throws
      // here.
      val list = ArrayList<RawEventBanner>(size)
      repeat(size) { list += RawEventBanner.CREATOR.createFromParcel(parcel) }
      return RawLiveContent(list)
    }

    override fun newArray(size: Int): Array<RawLiveContent?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RawLiveContent> = LiveContentCreator()
  }
}
