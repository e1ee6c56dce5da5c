/*
 * Carries an address search result: two counts and an optional list of AddressSuggestion entries,
 * each a display text plus a format string whose query holds an id. Both classes write to a Parcel
 * and read it back in one fixed order, so a new field must be written and read at the same
 * position in both places.
 */
package app.cart.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class SearchAddressResponse(
  @JsonProperty("totalMatches")
  val totalMatches: Long,
  val count: Long,
  val results: List<AddressSuggestion>?
) : Parcelable {
  @Keep
  data class AddressSuggestion(
    val suggestion: String?,
    val format: String?
  ) : Parcelable {
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(suggestion)
      parcel.writeString(format)
    }

    override fun describeContents(): Int {
      return 0
    }

    val id: String
      get() {
        var id = ""
        // Reads the id query parameter from format taken as a URI; a null format or a missing
        // parameter leaves the empty string, e.g. a format ending in ?id=42 gives 42.
        val idPair = format?.let { Uri.parse(it).getQueryParameter("id") }
        idPair?.let {
          id = it
        }
        return id
      }

    val suggestionInVerification: String
      get() {
        // Keeps the text before the first comma and after the last comma, each trimmed, joined by
        // a comma and a looked-up string; a suggestion with no comma repeats its whole text on
        // both sides, and a null suggestion yields the text null in both places.
        return "${suggestion?.substringBefore(",")?.trim()},${StringLookup.lookupString(
          "8554"
        )}${suggestion?.substringAfterLast(",")?.trim()}"
      }

    companion object CREATOR : Parcelable.Creator<AddressSuggestion> {
      override fun createFromParcel(parcel: Parcel): AddressSuggestion {
        return AddressSuggestion(parcel)
      }

      override fun newArray(size: Int): Array<AddressSuggestion?> {
        return arrayOfNulls(size)
      }
    }

    override fun toString(): String {
      return suggestion ?: ""
    }
  }

  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.readLong(),
    parcel.let{
        // A flag of 0 restores a null list rather than an empty one; otherwise a count follows,
        // then that many suggestions.
        when(it.readInt()){
          0 -> null
          else -> arrayListOf<AddressSuggestion>().apply {
            val size = it.readInt()
            for (i in 0 until size) {
              add(AddressSuggestion.CREATOR.createFromParcel(it))
            }
          }
        }
      }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(totalMatches)
    parcel.writeLong(count)
    if (results == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(results.size)
      for (address in results) {
        address.writeToParcel(parcel,flags)
      }
    }
  }

  override fun describeContents() = 0

  override fun toString(): String {
    return "SearchAddressResponse(totalMatches=$totalMatches" + StringLookup.lookupString("8581") +
      "$count, results=$results)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchAddressResponse> = object : Parcelable.Creator<SearchAddressResponse> {
      override fun createFromParcel(parcel: Parcel) = SearchAddressResponse(parcel)
      override fun newArray(size: Int) = arrayOfNulls<SearchAddressResponse>(size)
    }
  }
}
