/*
 * Pairs a maximum quantity with a list of ProductComponent entries and moves both through a
 * Parcel. writeToParcel writes maxQuantity, then the list size, then each component in order, and
 * ParcelCreator reads them back in that same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class CyoGroup(val maxQuantity: Int, val cyoGroup: List<ProductComponent>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(maxQuantity)
        // The reader needs this count to know how many components follow. For example, maxQuantity
        // 3 with two components writes 3, then 2, then the two component blocks.
        parcel.writeInt(cyoGroup.size)
        for (component in cyoGroup) {
            component.writeToParcel(parcel, i)
        }
    }

    override fun toString(): String {
        return "CYO(maxQuantity=" + maxQuantity + StringLookup.lookupStringFlagged("7676") + cyoGroup + ")"
    }

    class ParcelCreator : Parcelable.Creator<CyoGroup> {
        override fun createFromParcel(parcel: Parcel): CyoGroup {
            val maxQuantity = parcel.readInt()
            val size = parcel.readInt()
            val cyoGroup = ArrayList<ProductComponent>(size)
            repeat(size) {
                // Components sit back to back, so each one must read back exactly what its
                // writeToParcel wrote.
                cyoGroup.add(ProductComponent.CREATOR.createFromParcel(parcel))
            }
            return CyoGroup(maxQuantity, cyoGroup)
        }

        override fun newArray(size: Int): Array<CyoGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyoGroup> = ParcelCreator()
    }
}
