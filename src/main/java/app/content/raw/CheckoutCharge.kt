/*
 * Carries a checkout charge's four strings through an Android Parcel. writeToParcel writes
 * description, code, text and disclaimer in that order, and CREATOR reads them back in the same
 * order through CheckoutChargeCreator.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutCharge(
    val description: String,
    val code: String,
    val text: String,
    val disclaimer: String
) : Parcelable {
    class CheckoutChargeCreator : Parcelable.Creator<CheckoutCharge> {
        /**
         * The non-null assertions throw if the parcel yields a null string at any of the four
         * positions.
         */
        override fun createFromParcel(parcel: Parcel) =
            CheckoutCharge(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<CheckoutCharge>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutCharge> =
            CheckoutChargeCreator()
    }
    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(code)
        out.writeString(text)
        out.writeString(disclaimer)
    }
}
