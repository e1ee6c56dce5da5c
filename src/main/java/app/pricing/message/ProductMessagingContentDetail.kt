/*
 * Holds two optional pricing message details, both null unless set.
 */
package app.pricing.message

data class ProductMessagingContentDetail(
    val fptProductPricingMessageDetail: ProductPricingMessageDetail? = null,
    val standardProductPricingMessageDetail: ProductPricingMessageDetail? = null
)
