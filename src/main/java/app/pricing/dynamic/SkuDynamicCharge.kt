/*
 * Carries an optional label and amount as strings and lets Android pass them between components
 * through a Parcel.
 */
package app.pricing.dynamic

import android.os.Parcel
import android.os.Parcelable

data class SkuDynamicCharge(val label: String? = null, val amount: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<SkuDynamicCharge> {
        override fun createFromParcel(parcel: Parcel): SkuDynamicCharge {
            // Reads label and then amount, the same order writeToParcel writes them. Changing the
            // order on one side only would swap the two values.
            return SkuDynamicCharge(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SkuDynamicCharge?> {
            return arrayOfNulls(size)
        }
    }
}
