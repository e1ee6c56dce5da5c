/*
 * Pairs a part number and price rule strings with a dynamic price detail.
 */
package app.pricing.dynamic

class SkuPriceRules(
    val partNumber: String,
    val priceRules: List<String>,
    val skuDynamicPriceDetail: SkuDynamicPriceDetail
)
