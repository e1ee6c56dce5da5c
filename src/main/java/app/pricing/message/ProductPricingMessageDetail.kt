/*
 * Holds the optional, null-by-default pricing texts shown for a product's delivery type, plus
 * summary labels whose key, displayed label or value can each be overridden.
 */
package app.pricing.message

import app.cart.model.ProductDeliveryType

data class ProductPricingMessageDetail(
    val productDeliveryType: ProductDeliveryType,
    val productDeliveryInformationMessage: String? = null,
    val priceBreakDownSummaryTitleMessage: String? = null,
    val priceBreakDownDeliveryInformationMessage: String? = null,
    val priceBreakTotalBeforeTextMessage: String? = null,
    val summaryLabels: List<SummaryLabel>? = null,
) {
    data class SummaryLabel(
        val labelKey: String? = null,
        val labelOverride: String? = null,
        val valueOverride: String? = null,
    )
}
