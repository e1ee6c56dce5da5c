/*
 * Holds one occasion option (code, name, value) read from JSON and sent between Android components
 * through a Parcel. The Parcel constructor reads the three strings in the order writeToParcel
 * writes them. The "" defaults only apply when arguments are omitted; the Parcel path passes
 * whatever it reads, including null.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GiftFinderOccasion(
    @JsonProperty("code")
    val code: String? = "",
    @JsonProperty("option_name")
    val optionName: String? = "",
    @JsonProperty("option_value")
    val optionValue: String? = "",
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(optionName)
        parcel.writeString(optionValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftFinderOccasion> {
            override fun createFromParcel(parcel: Parcel): GiftFinderOccasion = GiftFinderOccasion(parcel)

            override fun newArray(size: Int): Array<GiftFinderOccasion?> = arrayOfNulls(size)
        }
    }
}
