/*
 * Moves a nullable key and value through an Android parcel as two strings. writeToParcel writes
 * the key and then the value, and the creator reads them back in that order, so both sides must
 * keep the same order; null values pass through as null.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KeyValuePair(
    val key: String?,
    val value: String?
): Parcelable {
    class KeyValuePairCreator: Parcelable.Creator<KeyValuePair> {
        override fun createFromParcel(parcel: Parcel): KeyValuePair {
            return KeyValuePair(
                key = parcel.readString(),
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyValuePair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValuePair> = KeyValuePairCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }
}
