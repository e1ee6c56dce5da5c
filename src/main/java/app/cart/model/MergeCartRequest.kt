/*
 * Wraps a single token so it can pass through an Android parcel, with a toString that adds text
 * from the string table. writeToParcel writes the token as one string, and the creator reads it
 * back from the same position.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class MergeCartRequest(
    val token: String
): Parcelable {
    class MergeCartRequestCreator: Parcelable.Creator<MergeCartRequest> {
        override fun createFromParcel(parcel: Parcel): MergeCartRequest {
            // The constructor requires a non-null token, so writeToParcel stores a string here;
            // the !! throws if the parcel holds null.
            return MergeCartRequest(token = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MergeCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergeCartRequest> = MergeCartRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Part of the text comes from the string table
        return "MergeCartRequest(token=" + token + StringLookup.lookup("8651")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }
}
