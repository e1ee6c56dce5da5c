/*
 * Holds a server reply with a result, several error fields and per-field errors, read from JSON by
 * Jackson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step: they use the same field order and the same 0/1 presence markers
 * for the nullable Int and list. Nested FieldErrorsItem entries are written inline, each after its
 * own marker. isSuccessful is computed from the error fields and is left out of JSON.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

@Keep
data class GenericApiResponse(

	@JsonProperty("result")
	val result: String?,

	@JsonProperty("errorKey")
	val errorKey: String?,

	@JsonProperty("errorCode")
	val errorCode: Int?,

	@JsonProperty("errorMessage")
	val errorMessage: String?,

	@JsonProperty("message")
	val message: String?,

	@JsonProperty("error")
	val error: String?=null,

	@JsonProperty("fieldErrors")
	val fieldErrors: List<FieldErrorsItem?>?
) : Parcelable {

	/** True when the response carries no error of any kind. */
	@get:JsonIgnore
	val isSuccessful: Boolean
		get() = errorKey == null && errorCode == null && errorMessage == null && error == null && fieldErrors.isNullOrEmpty()

	/**
	 * Reads fields in exactly the order writeToParcel writes them; for errorCode and fieldErrors a
	 * 0 marker means null, otherwise the value follows.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			// Layout trace: the list [item, null] arrives as 1, 2, then 1 followed by item's three
			// strings, then 0.
			val fieldErrorsItemCount = parcel.readInt()
			ArrayList<FieldErrorsItem?>(fieldErrorsItemCount).apply {
				for (i in 0 until fieldErrorsItemCount) {
					add(if (parcel.readInt() == 0) null else FieldErrorsItem(parcel))
				}
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(result)
		parcel.writeString(errorKey)
		// Int? is not written with writeString, so a presence marker comes before the value,
		// letting the reader tell null from a real code.
		if (errorCode == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(errorCode)
		}
		parcel.writeString(errorMessage)
		parcel.writeString(message)
		parcel.writeString(error)
		if (fieldErrors == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(fieldErrors.size)
			// Every element gets its own marker so that null entries keep their place through the
			// round trip.
			fieldErrors.forEach {
				if (it == null) {
					parcel.writeInt(0)
				}
				else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	@Keep
	data class FieldErrorsItem(

		@JsonProperty("fieldName")
		val fieldName: String?,

		@JsonProperty("defaultMessage")
		val defaultMessage: String?,

		@JsonProperty("objectName")
		val objectName: String?
	) : Parcelable {

		/**
		 * Must read in the order writeToParcel writes: fieldName, defaultMessage, objectName.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(fieldName)
			parcel.writeString(defaultMessage)
			parcel.writeString(objectName)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<FieldErrorsItem> {
			override fun createFromParcel(parcel: Parcel): FieldErrorsItem {
				return FieldErrorsItem(parcel)
			}

			override fun newArray(size: Int): Array<FieldErrorsItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<GenericApiResponse> {
		override fun createFromParcel(parcel: Parcel): GenericApiResponse {
			return GenericApiResponse(parcel)
		}

		override fun newArray(size: Int): Array<GenericApiResponse?> {
			return arrayOfNulls(size)
		}
	}
}
