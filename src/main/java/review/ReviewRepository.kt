/*
 * Contract for fetching a product's reviews and posting a new review, both as suspending calls
 * returning parsed responses.
 */
package review

import app.cart.model.PostReviewRequest
import app.cart.model.ReviewResponse
import app.cart.model.ReviewSearchParams
import com.fasterxml.jackson.databind.JsonNode

interface ReviewRepository {

    suspend fun getProductReview(
        appKey: String,
        reqParamSearchReview: ReviewSearchParams
    ): ReviewResponse

    suspend fun  postReview(requestPostReview: PostReviewRequest): JsonNode
}
