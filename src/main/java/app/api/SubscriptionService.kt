/*
 * Declares Retrofit calls for subscriptions: listing them by status, reading one subscription's
 * details and gift message, changing it, and fetching dynamic pricing. The changes cover the gift
 * message, cancelling, pausing, skipping a shipment, frequency and recipient address. Every change
 * call parses its reply as GiftMessageResponse inside a Response, so callers read success from the
 * status. Listing and pricing return bodies directly and throw on a non-2xx status. Paths carry no
 * leading slash and resolve under the base URL's path.
 */
package app.api

import billing.sku.pricing.DynamicPricingContext
import billing.sku.pricing.SubscriptionDynamicPricingRequest
import app.subscription.listing.SubscriptionListingRequest
import app.subscription.listing.SubscriptionListingResponse
import app.gift.request.CancelSubscriptionRequest
import app.gift.request.GiftMessageResponse
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.RuleIdRequest
import app.gift.request.SubscriptionProductDetailsResponse as SubscriptionProductDetails
import app.gift.request.UpdateGiftMessageRequest
import app.gift.request.UpdateReoccurrenceRequest
import app.gift.request.UpdateSubscriptionAddressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionService {
    @POST("r/api/retention-subscription/passport/subscription/get-my-subscriptions-by-liststatus")
    suspend fun getSubscriptionListingByStatus(
        @Body subscriptionListingRequest: SubscriptionListingRequest
    ): SubscriptionListingResponse

    /**
     * ruleId identifies the subscription, and the same id keys the gift message lookup below.
     */
    @GET("r/api/retention-subscription/passport/subscription/{ruleId}?brand=examplebrand")
    suspend fun getSubscriptionProductDetails(
        @Path("ruleId") ruleId: String
    ): Response<SubscriptionProductDetails>

    @GET("r/api/retention-subscription/passport/gift-message/{ruleId}?brand=examplebrand")
    suspend fun getSubscriptionGiftMessage(
        @Path("ruleId") ruleId: String
    ): Response<GiftMessageResponse>

    @PUT("r/api/retention-subscription/passport/subscription/change-gift-message?brand=examplebrand")
    suspend fun updateGiftMessage(
        @Body request: UpdateGiftMessageRequest
    ): Response<GiftMessageResponse>

    @POST("r/api/retention-subscription/passport/subscription/cancel-subscription?brand=examplebrand")
    suspend fun cancelSubscription(
        @Body request: CancelSubscriptionRequest
    ): Response<GiftMessageResponse>

    /**
     * The request type is shared by pause and resume, but only the pause path is declared here.
     */
    @PUT("r/api/retention-subscription/passport/subscription/pause?brand=examplebrand")
    suspend fun pauseSubscription(
        @Body request: PauseResumeSubscriptionRequest
    ): Response<GiftMessageResponse>

    @PUT("r/api/retention-subscription/passport/subscription/skip-shipment?brand=examplebrand")
    suspend fun skipShipment(
        @Body request: RuleIdRequest
    ): Response<GiftMessageResponse>

    @PUT("r/api/retention-subscription/passport/subscription/frequency?brand=examplebrand")
    suspend fun updateReoccurrence(
        @Body request: UpdateReoccurrenceRequest
    ): Response<GiftMessageResponse>

    /**
     * Changes a subscription's recipient address, and shares only its method name with the address
     * book service's updateAddress.
     */
    @PUT("r/api/retention-subscription/passport/subscription/change-recipient-address?brand=examplebrand")
    suspend fun updateAddress(
        @Body request: UpdateSubscriptionAddressRequest
    ): Response<GiftMessageResponse>

    /**
     * Lives under the acquisition pricing path rather than retention-subscription, and returns a
     * DynamicPricingContext body directly.
     */
    @POST("r/api/acquisition/pricing/product")
    suspend fun getSubscriptionDynamicPriceListing(
        @Body subscriptionDynamicPricingRequest: SubscriptionDynamicPricingRequest
    ): DynamicPricingContext
}
