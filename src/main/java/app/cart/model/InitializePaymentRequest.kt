/*
 * Wraps one payment method name so it can travel between Android components in a Parcel that holds
 * only that string.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
public data class InitializePaymentRequest(public val paymentMethod: String) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.paymentMethod)
    }

    public companion object CREATOR : Parcelable.Creator<InitializePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): InitializePaymentRequest {
            // The non-null assertion throws if the string in the parcel is null.
            return InitializePaymentRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InitializePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
