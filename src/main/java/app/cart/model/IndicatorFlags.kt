/*
 * Holds a set of product badge flags plus a brand, parceled by hand as seven ints followed by the
 * brand's enum name. The creator reads the same fields back in the same order, and EMPTY gives an
 * all-false instance with no brand.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import app.strings.ResourceStrings

import org.jetbrains.annotations.NotNull

data class IndicatorFlags(
    val isNew: Boolean = false,
    val isOnSale: Boolean = false,
    val isSameDay: Boolean = false,
    val isOutOfStock: Boolean = false,
    val isPassportEligible: Boolean = false,
    val isFeaturedContent: Boolean = false,
    val isActive: Boolean = false,
    val productBrand: Brand = Brand.NONE
) : Parcelable {

    // Part of the label text comes from the string table.
    override fun toString(): String {
        return "IndicatorFlags(isNew=$isNew, isOnSale=$isOnSale" + ResourceStrings.getString("7796") +
            "$isSameDay, isOutOfStock=$isOutOfStock, isPassportEligible=$isPassportEligible, isFeaturedContent=$isFeaturedContent, isActive=$isActive" +
            ResourceStrings.getString("7797") + "$productBrand)"
    }

    /**
     * Each flag goes out as 1 or 0 in the order createFromParcel reads them, so adding or moving a
     * field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isOnSale) 1 else 0)
        parcel.writeInt(if (isSameDay) 1 else 0)
        parcel.writeInt(if (isOutOfStock) 1 else 0)
        parcel.writeInt(if (isPassportEligible) 1 else 0)
        parcel.writeInt(if (isFeaturedContent) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        // The brand is stored by enum name, so renaming a Brand constant breaks reading parcels
        // written before the rename.
        parcel.writeString(productBrand.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IndicatorFlags> = object : Parcelable.Creator<IndicatorFlags> {
            override fun createFromParcel(parcel: Parcel): IndicatorFlags {
                return IndicatorFlags(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Brand.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<IndicatorFlags?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * It has the same values as the constructor defaults, so it equals IndicatorFlags().
         */
        @JvmStatic
        @NotNull
        val EMPTY = IndicatorFlags(
            isNew = false,
            isOnSale = false,
            isSameDay = false,
            isOutOfStock = false,
            isPassportEligible = false,
            isFeaturedContent = false,
            isActive = false,
            productBrand = Brand.NONE
        )
    }
}
