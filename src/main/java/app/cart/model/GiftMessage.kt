/*
 * Holds a gift message text, a signature, an occasion code and a no-message flag. It is parceled
 * as three strings followed by an int. The Jackson WRITE_ONLY access means the flag is accepted
 * when reading JSON but left out when writing it.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class GiftMessage(
    val message: String? = "No Gift Message",
    val signature: String? = null,
    val occasionCode: String? = null,
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    val isNoGiftMessageSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    };

    override fun toString(): String {
        return "${StringLookup.lookupStringFlagged("7560")}${message}, signature=$signature, occasionCode=$occasionCode, isNoGiftMessageSelected=$isNoGiftMessageSelected)";
    };

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(message);
        parcel.writeString(signature);
        parcel.writeString(occasionCode);
        // The flag is stored as 1 or 0; on reading, any nonzero int counts as true.
        parcel.writeInt(if (isNoGiftMessageSelected) 1 else 0);
    };

    class ParcelCreator : Parcelable.Creator<GiftMessage> {
        override fun createFromParcel(parcel: Parcel): GiftMessage {
            // Values are read in write order. All four are passed explicitly, so a null message
            // from the parcel stays null instead of taking the "No Gift Message" default.
            return GiftMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        };

        override fun newArray(i: Int): Array<GiftMessage?> {
            return arrayOfNulls(i);
        };
    };

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftMessage> = ParcelCreator();
    };
};
