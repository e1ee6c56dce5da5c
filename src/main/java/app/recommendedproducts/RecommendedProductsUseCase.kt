package app.recommendedproducts

import app.cart.model.Brand as Brand2
import app.network.constants.Result as ApiResult
import app.campaign.models.Recommendations as CampaignProducts
import app.campaign.models.RecommendedProductsResponse
import app.analytics.tracking.FeatureFlags
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import dynamicprice.api.DynamicPriceApi
import app.pricing.dynamic.SkuPriceRules
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendedProductsUseCase(
    private val clickstreamRepository: ClickstreamService
) : KoinComponent {
    private val apptimizeRepository: FeatureFlags by inject()
    private val productPricingRepository: DynamicPriceApi by inject()
    private fun getProductPricingDetail(
        productPricingDetails: Map<String, SkuPriceRules>?,
        product: RecommendedProductsResponse
        .DataResponse
        .ProductRecommendationsSF
        .Product,
    ): SkuPriceRules? {
        // With the flag off no dynamic price is attached, even if a pricing map was passed in.
        if (!apptimizeRepository.isShowDynamicPricingForProduct()) return null

        return productPricingDetails?.get(
            product.partNumber
        )
    }

    // Dynamic prices are only fetched when the feature flag is on and at least one product has a part number.
    private suspend fun getProductPricingDetails(
        products: List<RecommendedProductsResponse
        .DataResponse
        .ProductRecommendationsSF
        .Product?>?,
    ): Map<String, SkuPriceRules>? {
        if (!apptimizeRepository.isShowDynamicPricingForProduct()) return null

        // Null and blank part numbers are dropped; if none remain, no request is sent.
        return products?.mapNotNull { product ->
            product?.partNumber?.takeIf { it.isNotBlank() }
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            // A failed request and an empty listing both give null, so products then carry no
            // dynamic price and keep only skuPriceRange.
            productPricingRepository
                .getDynamicPriceListing(it)
                .getOrNull()
                ?.takeIf { productPricingDetails ->
                    productPricingDetails.isNotEmpty()
                }
        }
    }

    suspend operator fun invoke(
        isSympathy: Boolean? = false,
        productId: String? = "",
        interactionName: String,
        pageType: String
    ): CampaignProducts? {
        val recommendedProductsResponse: ApiResult<RecommendedProductsResponse> =
            clickstreamRepository.getRecommendedProducts(
                isSympathy,
                productId,
                interactionName,
                pageType
            )

        // Any non-success result yields null rather than an empty campaign, so callers can
        // distinguish a failed call from no recommendations.
        return if (recommendedProductsResponse is ApiResult.Success) {
            val response = recommendedProductsResponse.getOrNull()
            val products = response.data.productRecommendationsSF.products
            // Prices for all products are fetched in one request before mapping, instead of one
            // request per product.
            val productsPricingDetails = getProductPricingDetails(products)

            // A null product list stays null, but the campaign is still returned.
            val productList = products?.map { product ->
                val brandDomain = product.brandDomain ?: ""
                val pricingDetails= getProductPricingDetail(
                    productPricingDetails = productsPricingDetails,
                    product = product,
                )
                CampaignProducts.Product(
                    partNumber = product.partNumber,
                    brandCode = Brand2.getBrandByBrandDomain(brandDomain).brandCode,
                    name = product.name,
                    seo = product.seo,
                    image = product.image,
                    skuPriceRange = product.skuPriceRange,
                    skuDynamicPriceDetail = pricingDetails?.skuDynamicPriceDetail,
                )
            }
            val campaign = response.data.productRecommendationsSF.campaign
            CampaignProducts(products =  productList, campaign = campaign)
        } else {
            null
        }
    }
}
