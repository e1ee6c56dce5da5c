/*
 * Turns a JSON-mapped product record into a pricing summary. getSkuDynamicPriceDetail splits the
 * product's prices into sale and non-sale groups. It converts each price through
 * getSkuPricingInfo, using one delivery type resolved from productType. It then wraps both groups
 * with the brand and an optional extra-charge label. The string amounts of each price are parsed
 * with parseDoubleOrDefault, and its charges are mapped into SkuDynamicCharge objects.
 */
package app.pricing.dynamic

import androidx.annotation.Keep
import app.cart.model.ProductDeliveryType
import app.support.parseDoubleOrDefault
import billing.sku.pricing.SkuDynamicPrice
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only partNumber is required; every other field defaults to null when its JSON key is absent.
 */
@Keep
data class DynamicProduct(
    @JsonProperty("partNumber")
    val partNumber: String,
    @JsonProperty("brand")
    val brand: String? = null,
    @JsonProperty("productType")
    val productType: String? = null,
    @JsonProperty("availabilityIndicator")
    val availabilityIndicator: String? = null,
    @JsonProperty("priceRules")
    val priceRules: List<String>? = null,
    @JsonProperty("prices")
    val prices: List<SkuDynamicPrice>? = null,
    @JsonProperty("attributes")
    val attributes: List<Any>? = null,
){

    /**
     * A null charges list yields null rather than an empty list.
     */
    private fun getSkuDynamicCharges(skuDynamicPrice: SkuDynamicPrice)
            = skuDynamicPrice.charges?.map { SkuDynamicCharge(it.label, it.amount) }

    fun getSkuDynamicPriceDetail(productExtraChargeLabel: String? = null): SkuDynamicPriceDetail {
        // Case-insensitive, so "SALE" or "Sale" count as sale prices; null prices give two empty
        // groups.
        val (saleSkuDynamicPrices, otherSkuDynamicPrices) = prices?.partition { it.type.equals("sale", ignoreCase = true) }
            ?: Pair(emptyList(), emptyList())
        val productDeliveryType = ProductDeliveryType.getProductDeliveryType(productType)
        val brand = this.brand
        // Destructuring a two-element list relies on its order: the first mapped list becomes the
        // sale group and the second the other group.
        val (saleSkuPricingInfos, otherSkuPricingInfos) = listOf(
            saleSkuDynamicPrices.map { getSkuPricingInfo(productDeliveryType, it) },
            otherSkuDynamicPrices.map { getSkuPricingInfo(productDeliveryType, it) }
        )
        return SkuDynamicPriceDetail(brand, productDeliveryType, productExtraChargeLabel, saleSkuPricingInfos, otherSkuPricingInfos)
    }

    private fun getSkuPricingInfo(
        productDeliveryType: ProductDeliveryType? = null,
        skuDynamicPrice: SkuDynamicPrice
    ): SkuPricingInfo {
        val brand = this.brand
        val skuPartNumber = skuDynamicPrice.skuPartNumber
        // Each amount goes through parseDoubleOrDefault rather than a direct conversion, so that
        // function decides the result for text that isn't a number.
        val value = parseDoubleOrDefault(skuDynamicPrice.value)
        val display = parseDoubleOrDefault(skuDynamicPrice.display)
        val total = parseDoubleOrDefault(skuDynamicPrice.total)
        val displayCharges = skuDynamicPrice.displayCharges
        val skuDynamicCharges = getSkuDynamicCharges(skuDynamicPrice)
        val adjustment = skuDynamicPrice.adjustment

        return SkuPricingInfo(
            brand,
            productDeliveryType,
            skuPartNumber,
            value,
            display,
            adjustment,
            total,
            displayCharges,
            skuDynamicCharges
        )
    }
}
