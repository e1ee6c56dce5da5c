/*
 * Carries one auto-renew flag between Android components by writing it to a Parcel as a single int
 * and rebuilding it through the companion CREATOR, as Parcelable requires.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class AutoRenewInfo(val isAutoRenew: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AutoRenewInfo> {
        override fun createFromParcel(parcel: Parcel): AutoRenewInfo {
            return AutoRenewInfo(parcel)
        }

        override fun newArray(size: Int): Array<AutoRenewInfo?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Any nonzero int reads back as true, which matches the 1/0 written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = ResourceStrings.get("7313") + isAutoRenew + ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAutoRenew) 1 else 0)
    }

}
