/*
 * Holds the title, body and confirm texts for a delete-account prompt, read from JSON, turned into
 * a ProductContent and passed between Android components as a Parcelable.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.cart.model.ProductContent

@Keep
data class RawDeleteAccountEntry(
	@param:JsonProperty("title") val title : String,
	@param:JsonProperty("body") val body : String,
	@param:JsonProperty("confirm") val confirm : String
): Parcelable {

	fun toContent() = ProductContent(
		title = title,
        body = body,
        confirm = confirm,
		)

	companion object CREATOR : Parcelable.Creator<RawDeleteAccountEntry> {
		// Reads fields in the order writeToParcel writes them; a null string throws because of the
		// non-null assertions.
		override fun createFromParcel(parcel: Parcel

		) = RawDeleteAccountEntry(
		    parcel.readString()!!,
		    parcel.readString()!!,
            parcel.readString()!!)

		override fun newArray(size: Int) = arrayOfNulls<RawDeleteAccountEntry>(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel,
	    flags: Int
	) {
		// The write order must match the read order in createFromParcel.
		parcel.writeString(title)
		parcel.writeString(body)
		parcel.writeString(confirm)
	}
}
