/*
 * Models the nested JSON of a product recommendations response for Jackson to read, with @Keep on
 * each class: the root wraps data, which wraps productRecommendationsSF, which pairs a nullable
 * product list with a campaign.
 */
package app.campaign.models

import androidx.annotation.Keep
import app.cart.model.ProductImage
import app.campaign.models.ClickstreamEventRequest as ProductPriceResponse
import app.campaign.models.Seo as SeoUrl
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RecommendedProductsResponse(
    val data : DataResponse
) {
    @Keep
    data class DataResponse (
        val productRecommendationsSF: ProductRecommendationsSF
    ) {
        @Keep
        data class ProductRecommendationsSF(
            val products: List<Product>?,
            val campaign: CampaignResponse) {
            /**
             * The JSON key brand fills brandDomain, and skuPriceRange uses the SkuPriceRange type
             * nested in ClickstreamEventRequest, imported here as ProductPriceResponse.
             */
            @Keep
            data class Product(
                val partNumber: String,
                @JsonProperty("brand")
                val brandDomain: String? = null,
                val name: String,
                val seo: SeoUrl,
                val image: ProductImage? = null,
                val skuPriceRange: ProductPriceResponse.SkuPriceRange
            )
        }
    }

}
