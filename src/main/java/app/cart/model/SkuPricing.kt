/*
 * Models a SKU's pricing as either a range with a lowest and a highest SkuPricingInfo, or a single
 * SkuPricingInfo, and each variant is Parcelable. Each variant passes its SkuPricingInfo values to
 * their own writeToParcel and rebuilds them through SkuPricingInfo.CREATOR in the same order. No
 * tag records which variant a parcel holds, so the reader must pick the matching CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import app.pricing.dynamic.SkuPricingInfo
import app.strings.ResourceStrings

sealed interface SkuPricing:Parcelable{
    data class SkuPriceRange(
        val lowestSkuPricingInfo: SkuPricingInfo,
        val highestSkuPricingInfo: SkuPricingInfo
    ):SkuPricing,Parcelable{
        /**
         * Reads the lowest info first and then the highest, mirroring writeToParcel. Reversing
         * either order would swap the two bounds.
         */
        constructor(parcel: Parcel) : this(
            SkuPricingInfo.CREATOR.createFromParcel(parcel),
            SkuPricingInfo.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            lowestSkuPricingInfo.writeToParcel(parcel,flags)
            highestSkuPricingInfo.writeToParcel(parcel,flags)
        }

        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            // Starts with a looked-up resource string, then appends both infos and a closing
            // parenthesis.
            return "${ResourceStrings.lookupStringFlagged("7673")}$lowestSkuPricingInfo, " +
                    "highestSkuPricingInfo=$highestSkuPricingInfo)"
        }

        companion object CREATOR : Parcelable.Creator<SkuPriceRange> {
            override fun createFromParcel(parcel: Parcel): SkuPriceRange {
                return SkuPriceRange(parcel)
            }

            override fun newArray(size: Int): Array<SkuPriceRange?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class SkuPriceSingle(
        val skuPricingInfo: SkuPricingInfo
    ):SkuPricing,Parcelable{
        constructor(parcel: Parcel) : this(
            SkuPricingInfo.CREATOR.createFromParcel(parcel)
        ){
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            skuPricingInfo.writeToParcel(parcel,flags)
        }

        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            // Follows the same pattern as the range variant: a looked-up prefix, then the info,
            // then a closing parenthesis.
            return "${ResourceStrings.lookupStringFlagged("7684")}$skuPricingInfo)"
        }

        companion object CREATOR : Parcelable.Creator<SkuPriceSingle> {
            override fun createFromParcel(parcel: Parcel): SkuPriceSingle {
                return SkuPriceSingle(parcel)
            }

            override fun newArray(size: Int): Array<SkuPriceSingle?> {
                return arrayOfNulls(size)
            }
        }

    }
}
