package app.api

import billing.sku.pricing.DynamicPricingContext
import billing.sku.pricing.DynamicPricingRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Dynamic prices of products and SKUs, on the cart base URL (the same pricing service that
 * SubscriptionService.getSubscriptionDynamicPriceListing calls).
 */
interface ProductPricingService {
    @POST("r/api/acquisition/pricing/product")
    suspend fun getProductsDynamicPricing(@Body request: DynamicPricingRequest): DynamicPricingContext
}
