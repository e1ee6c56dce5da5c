/*
 * Carries an email identifier and an auto-renew flag as an immutable value that Android can move
 * between components through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same order: the string first, then the flag.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
public data class AutoRenewRequest(
    public val emailId: String,
    public val autoRenewFlag: Boolean
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun toString(): String {
        return "AutoRenewRequest(emailId=" + emailId + ", autoRenewFlag=" + autoRenewFlag + StringLookup.lookup("7307")
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.emailId)
        // Parcel has no boolean write here, so the flag goes as 1 or 0, and reading treats any
        // nonzero int as true.
        dest.writeInt(if (this.autoRenewFlag) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<AutoRenewRequest> {
        override fun createFromParcel(parcel: Parcel): AutoRenewRequest {
            return AutoRenewRequest(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AutoRenewRequest?> {
            return arrayOfNulls(size)
        }
    }
}
