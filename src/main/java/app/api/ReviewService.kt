/*
 * Declares Retrofit calls to post a product review and to fetch a filtered, paged list of reviews
 * for an app key.
 */
package app.api

import app.cart.model.PostReviewRequest
import app.cart.model.ReviewResponse
import app.cart.model.ReviewSearchParams
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewService {
    @POST("/v1/widget/reviews")
    suspend fun createReview(
        @Body reqParamCreateReview:PostReviewRequest
    ) : JsonNode

    /**
     * Kotlin defaults let callers omit paging, which gives 5 reviews per page starting at page 1.
     */
    @POST("/v1/reviews/{appKey}/filter.json")
    suspend fun getProductReview(
        @Path("appKey") appKey: String,
        @Query("per_page") perPage: Int = 5,
        @Query("page") pageNumber: Int = 1,
        @Body request: ReviewSearchParams
    ): ReviewResponse
}
