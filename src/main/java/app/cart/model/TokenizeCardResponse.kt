/*
 * Wraps a single string that Jackson fills from the JSON key cyptoccNumber and that can be passed
 * between components as a Parcelable.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class TokenizeCardResponse(
    @JsonProperty("cyptoccNumber")
    val cyptoCcNumber: String
) :Parcelable{
    /**
     * A null string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cyptoCcNumber)
    }
    override fun toString(): String {
        // Appends a looked-up resource string after the value rather than fixed text.
        return "TokenizeCardResponse(cyptoCcNumber=$cyptoCcNumber${ResourceStrings.lookupStringFlagged("7823")}"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenizeCardResponse> {
        override fun createFromParcel(parcel: Parcel): TokenizeCardResponse {
            return TokenizeCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<TokenizeCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
