/*
 * Holds the list of RawDeleteAccountEntry items as a Parcelable. writeToParcel stores an entry
 * count and then each entry's own parcel data. The nested creator reads them back in that exact
 * order, so the two sides must change together.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawDeleteAccountContent(@JsonProperty("entries")
                                   val entries: List<RawDeleteAccountEntry>) : Parcelable {

  override fun toString(): String = "RawDeleteAccountContent(entries=$entries)"

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The count must come first, because createFromParcel reads it to learn how many entries
    // follow; two entries give the int 2 and then two entry records.
    out.writeInt(entries.size)
    entries.forEach { it.writeToParcel(out, flags) }
  }

  class DeleteAccountContentCreator : Parcelable.Creator<RawDeleteAccountContent> {

    override fun createFromParcel(parcel: Parcel): RawDeleteAccountContent {
      val entries = parcel.readInt()
      // A negative count from a malformed parcel makes this constructor throw, and zero gives an
      // empty list.
      val list = ArrayList<RawDeleteAccountEntry>(entries)
      repeat(entries) { list += RawDeleteAccountEntry.CREATOR.createFromParcel(parcel) }
      return RawDeleteAccountContent(list)
    }

    override fun newArray(size: Int): Array<RawDeleteAccountContent?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RawDeleteAccountContent> = DeleteAccountContentCreator()
  }
}
