package app.campaign.models

import app.campaign.models.ClickstreamEventRequest.SkuPriceRange
import app.cart.model.Brand
import app.cart.model.ProductImage as Image
import app.cart.model.ProductContent
import app.pricing.dynamic.SkuDynamicPriceDetail
import app.support.getAbsoluteUrl
import app.support.getContentStackImageUrl
import app.support.getFirstValue
import app.support.normalizeUrl
import app.support.toPrice
import app.strings.jbf6758ac

/**
 * products is nullable, so a missing list stays distinct from an empty one; each Product maps to
 * content on its own.
 */
data class Recommendations(
    val products: List<Product>?,
    val campaign: CampaignResponse
) {
    data class Product(
        val partNumber: String,
        val brandCode: String? = null,
        val name: String,
        val seo: Seo? = null,
        val image: Image? = null,
        val skuPriceRange: SkuPriceRange? = null,
        val skuDynamicPriceDetail: SkuDynamicPriceDetail? = null,
    ){
        fun toContent(blockType:String? = null, categoryName:String? = null): ProductContent {
            // The brand name (subtitle) is looked up from the part number's text before "-" via getFirstValue, not
            // from brandCode. When that returns null, a fixed key from the string table is used
            // instead. brandCode is passed through unchanged.
            return ProductContent(
                categoryName = categoryName,
                blockType = blockType,
                partNumber = partNumber,
                title = name,
                imageUrl = getContentStackImageUrl(
                    image?.path,
                    image?.name,
                ),
                // The dynamic price wins over the static range whenever it is present
                pricing = if (skuDynamicPriceDetail != null) toPrice(skuDynamicPriceDetail) else skuPriceRange?.toPriceRange(),
                skuDynamicPriceDetail = skuDynamicPriceDetail,
                productDeliveryType = skuDynamicPriceDetail?.productDeliveryType,
                subtitle = Brand.getBrandByCode(getFirstValue(partNumber, "-")
                            ?: jbf6758ac.k304859ae("8859")).displayName,
                brandId = brandCode,
                deepLink = getAbsoluteUrl(normalizeUrl(seo?.url)),
            )
        }
    }
    /**
     * Hand-written so the label text comes from the string table; it still prints both fields.
     */
    override fun toString(): String {
        return "${jbf6758ac.k304859ae("8871")}$products, campaign=$campaign)"
    }
}
