/*
 * Holds a SKU's sale and retail price entries and picks one entry from each list, either by part
 * number or by lowest total. It then compares the two picks so that the cheaper one becomes the
 * SkuPricing. It also decides whether an extra charge line shows, using a feature flag, a label
 * and per-entry flags. The Parcelable methods write and read fields in one fixed order, so they
 * must change together.
 */
package app.pricing.dynamic

import android.os.Parcel
import android.os.Parcelable
import app.analytics.tracking.FeatureFlags
import app.cart.model.ProductDeliveryType
import app.cart.model.SkuPricing
import org.koin.mp.KoinPlatformTools

data class SkuDynamicPriceDetail(
    val brandCode: String? = null,
    val productDeliveryType: ProductDeliveryType? = null,
    val productExtraChargeLabel: String? = null,
    val sale: List<SkuPricingInfo> = emptyList(),
    val retail: List<SkuPricingInfo> = emptyList()
) : Parcelable {


    /**
     * A null or blank part number gives null. Each list is searched on its own, so a part number
     * found only in retail still yields that retail entry, because the missing sale ranks above
     * any total.
     */
    fun getProductSkuDynamicPriceDetail(skuPartNumber: String?): SkuPricing? {
        return if(skuPartNumber.isNullOrBlank()) {
            null
        } else {
            val saleDetail = getSkuDetailUsingPartNumber(sale, skuPartNumber)
            val retailDetail = getSkuDetailUsingPartNumber(retail, skuPartNumber)
            return getPricingBreakDown(saleDetail, retailDetail)
        }
    }

    fun isShowExtraChargeLine(): Boolean {
        // FeatureFlags is fetched from the default Koin context on every call, even when the label
        // is blank, so Koin must be started with FeatureFlags registered.
        val featureFlags: FeatureFlags by lazy {
            KoinPlatformTools.defaultContext().get().get<FeatureFlags>()
        }
        val isExtraChargesFeatureEnabled = featureFlags.isShowExtraSurchargeLineToProductItem()
        return !productExtraChargeLabel.isNullOrBlank() && isExtraChargesFeatureEnabled && (isShowExtraChargeLine(
            sale
        ) || isShowExtraChargeLine(retail))
    }

    private fun isShowExtraChargeLine(skuPricingInfoList: List<SkuPricingInfo>): Boolean {
        return skuPricingInfoList.any { (it.displayCharges) }
    }

    fun getProductSkuDynamicPriceDetail(): SkuPricing?  {
        // With exactly one entry per list, the retail entry counts only when its part number
        // matches the sale one, ignoring case. For sale A1 and retail B2, the retail entry is
        // dropped and the sale entry wins if it has a total.
        return if(sale.size == 1 && retail.size == 1) {
            return getProductSkuDynamicPriceDetail(sale.firstOrNull()?.skuPartNumber)
        } else {
            // A missing total ranks as 0.0, below any positive total.
            val saleDetail = sale.minByOrNull { it.total ?: 0.0 }
            val retailDetail = retail.minByOrNull { it.total ?: 0.0 }
            return getPricingBreakDown(saleDetail, retailDetail)
        }
    }
    /**
     * Picks the lower total, and a tie goes to sale. A missing detail or total
     * ranks above any total, so sale 12.50 with no retail yields the sale. The else branch is
     * reached only when a total is NaN.
     */
    private fun getPricingBreakDown(
        saleDetail: SkuPricingInfo?,
        retailDetail: SkuPricingInfo?
    ): SkuPricing? {
        val saleDetailTotal = saleDetail?.total ?: Double.POSITIVE_INFINITY
        val retailDetailTotal = retailDetail?.total ?: Double.POSITIVE_INFINITY
        return when {
            // When both details are missing, both totals are infinite and equal. toBreakdown then
            // gets a null sale detail, and the result is null.
            saleDetailTotal == retailDetailTotal -> toBreakdown(saleDetail)
            retailDetailTotal > saleDetailTotal -> toBreakdown(saleDetail)
            retailDetailTotal < saleDetailTotal -> toBreakdown(retailDetail)
            else -> null
        }
    }
    /**
     * Two or more matches in one list give null, the same as no match.
     */
    private fun getSkuDetailUsingPartNumber(
        list: List<SkuPricingInfo>,
        skuPartNumber: String
    ) = list.singleOrNull { it.skuPartNumber.equals(skuPartNumber, ignoreCase = true) }

    private fun toBreakdown(skuPricingInfo: SkuPricingInfo?): SkuPricing? {
        return skuPricingInfo?.let {
            SkuPricing.SkuPriceSingle(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delivery type goes as a 0 or 1 presence flag, followed by its enum name. Each list goes as
     * its size followed by its entries, sale before retail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandCode)
        if (productDeliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productDeliveryType.name)
        }
        parcel.writeString(productExtraChargeLabel)
        parcel.writeInt(sale.size)
        for (i in sale) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(retail.size)
        for (i in retail) {
            i.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SkuDynamicPriceDetail> {
        override fun createFromParcel(parcel: Parcel): SkuDynamicPriceDetail {
            val mbrandCode = parcel.readString()
            // valueOf throws if the read name matches no ProductDeliveryType constant.
            val mproductDeliveryType = if (parcel.readInt() == 0) null else ProductDeliveryType.valueOf(parcel.readString()!!)
            val mproductExtraChargeLabel = parcel.readString()
            val mSale = MutableList(parcel.readInt()) { SkuPricingInfo.CREATOR.createFromParcel(parcel) }
            val mRetail = MutableList(parcel.readInt()) { SkuPricingInfo.CREATOR.createFromParcel(parcel) }
            return SkuDynamicPriceDetail(
                brandCode = mbrandCode,
                productDeliveryType = mproductDeliveryType,
                productExtraChargeLabel = mproductExtraChargeLabel,
                sale = mSale,
                retail = mRetail
            )
        }

        override fun newArray(size: Int): Array<SkuDynamicPriceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
