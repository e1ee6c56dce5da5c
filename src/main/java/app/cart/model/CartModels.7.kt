package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pricing.dynamic.SkuDynamicCharge
import app.strings.StringLookup

@Keep
data class CartModels(val totalProduct: Double) {


    companion object {
        lateinit var CREATOR: Parcelable.Creator<CartModels>
    }

    data class Cart(
        val orderResponse: OrderResponse?,
        val totalItems: Int,
        val itemPrice: Double,
        val nonSKUPrice: Double,
        val totalPromoDiscount: Double,
        val totalTax: Double,
        val totalToPay: Double,
        val totalSavings: Double,
        val gst: Double,
        val startDate: String?,
        val endDate: String?,
        val isGstApplied: Boolean,
        val pharmaGst: TaxVO?,
        val gstExempted: Boolean,
        val reward: Reward?,
        val shippingCharge: Double,
        val showPriceLabels: Boolean
    )

    @Keep
    data class ItemInfo(
        val productCode: String,
        val lineItemType: String,
        var quantity: Int,
        val isFreeGift: Boolean,
        val price: Double,
        val displayPrice: Double,
        val priceAdjustments: Double,
        val totalProduct: Double,
        val displayCharges: Boolean? = null,
        val charges: List<SkuDynamicCharge>? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemInfo> = ItemInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the parcel format, and createFromParcel reads fields back in
         * exactly this order. A new field must go in at the same position in both, or every later
         * read is shifted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productCode)
            parcel.writeString(lineItemType)
            parcel.writeInt(quantity)
            parcel.writeInt(if (isFreeGift) 1 else 0)
            parcel.writeDouble(price)
            parcel.writeDouble(displayPrice)
            parcel.writeDouble(priceAdjustments)
            parcel.writeDouble(totalProduct)
            // A presence int comes first (0 means null, 1 means a value follows), so null survives
            // the round trip as null rather than false.
            if (displayCharges == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (displayCharges) 1 else 0)
            }
            // Null writes 0 alone, but an empty list writes 1 then size 0, so null and empty stay
            // distinct after reading.
            if (charges == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(charges.size)
                charges.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        class ItemInfoCreator : Parcelable.Creator<ItemInfo> {
            override fun createFromParcel(parcel: Parcel): ItemInfo {
                // The writer always sends both strings because they are non-null properties, so a
                // null here means the reads are out of step and the !! throws.
                val productCode = parcel.readString()!!
                val lineItemType = parcel.readString()!!
                val quantity = parcel.readInt()
                // Any non-zero int reads as true, matching the 1/0 written for isFreeGift.
                val isFreeGift = parcel.readInt() != 0
                val price = parcel.readDouble()
                val displayPrice = parcel.readDouble()
                val priceAdjustments = parcel.readDouble()
                val totalProduct = parcel.readDouble()
                val displayCharges: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                var charges: ArrayList<SkuDynamicCharge>? = null
                // Mirrors writeToParcel: presence flag, then size, then each charge read in list
                // order.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    charges = ArrayList<SkuDynamicCharge>(size).also { list ->
                        repeat(size) { list.add(SkuDynamicCharge.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return ItemInfo(
                    productCode, lineItemType, quantity, isFreeGift, price, displayPrice,
                    priceAdjustments, totalProduct, displayCharges, charges
                )
            }

            override fun newArray(size: Int): Array<ItemInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "ItemInfo(productCode=$productCode, lineItemType=$lineItemType, " +
                    "quantity=$quantity${StringLookup.lookupStringFlagged("8567")}$isFreeGift, " +
                    "price=$price, displayPrice=$displayPrice, priceAdjustments=$priceAdjustments, " +
                    "totalProduct=$totalProduct${StringLookup.lookupStringFlagged("8568")}$displayCharges, " +
                    "charges=$charges)"
        }
    }

}
