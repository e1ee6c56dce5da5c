/*
 * Moves one non-null client token string through a Parcel; writeToParcel stores it and
 * ParcelCreator reads it back as the only value.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ClientTokenResponse(
    val clientToken: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        return "ClientTokenResponse(clientToken=${clientToken})";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientToken);
    }

    class ParcelCreator : Parcelable.Creator<ClientTokenResponse> {
        override fun createFromParcel(dest: Parcel): ClientTokenResponse {
            // The !! throws NullPointerException if the parcel holds null here, because
            // clientToken cannot be null.
            return ClientTokenResponse(dest.readString()!!);
        }

        override fun newArray(size: Int): Array<ClientTokenResponse?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientTokenResponse> = ParcelCreator();
    }
};
