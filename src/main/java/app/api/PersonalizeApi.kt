/*
 * Declares the Retrofit endpoints for personalization calls, all suspending. Clickstream and
 * enterprise-id event metadata go to one shared publish path. Product recommendations come back
 * from a GraphQL POST. An enterprise-id record can be created, read or patched by its path id.
 */
package app.api

import app.cart.model.PublishEnterpriseIdMetadataRequest as EnterpriseIdEventRequest
import app.cart.model.EnterpriseIdRequest
import app.cart.model.EnterpriseIdResponse
import app.campaign.models.ClickstreamEventRequest
import app.campaign.models.RecommendedProductsRequest
import app.campaign.models.RecommendedProductsResponse
import app.network.RequiresAuth

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("unused")
interface PersonalizeApi {

    /**
     * This is the only call marked RequiresAuth, although publishEnterpriseIdMetadata posts to the
     * same path without it.
     */
    @RequiresAuth
    @POST("/r/api/personalize/customerEvents/events/publish")
    suspend fun publishClickstreamEventMetadata(@Body request: ClickstreamEventRequest)

    // Fetch recommended products
    @POST("/r/api/customer-personalize/graphql?PDPProductRecommendations")
    suspend fun getRecommendedProducts(@Body query: RecommendedProductsRequest): RecommendedProductsResponse

    @POST("/r/api/userEvents/enterpriseId")
    suspend fun postEnterpriseId(
        @Body request: EnterpriseIdRequest
    ): EnterpriseIdResponse

    @GET("/r/api/userEvents/enterpriseId/{enterpriseId}")
    suspend fun getEnterpriseIdInfo(
        @Path("enterpriseId") enterpriseId: String
    )

    @PATCH("/r/api/userEvents/enterpriseId/{enterpriseId}")
    suspend fun patchEnterpriseId(
        @Path("enterpriseId") enterpriseId: String,
        @Body request: EnterpriseIdRequest
    ): EnterpriseIdResponse

    @POST("/r/api/personalize/customerEvents/events/publish")
    suspend fun publishEnterpriseIdMetadata(
        @Body request: EnterpriseIdEventRequest
    )

}
