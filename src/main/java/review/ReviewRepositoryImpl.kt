/*
 * Passes each review call straight to the injected ReviewService with its arguments unchanged and
 * returns the service's response as is.
 */
package review

import app.api.ReviewService
import app.cart.model.PostReviewRequest
import app.cart.model.ReviewResponse
import app.cart.model.ReviewSearchParams
import com.fasterxml.jackson.databind.JsonNode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReviewRepositoryImpl : ReviewRepository, KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so a ReviewService binding must exist before either
     * method runs.
     */
    private val service: ReviewService by inject()

    /**
     * appKey goes into the service's path.
     */
    override suspend fun getProductReview(
        appKey: String,
        reqParamSearchReview: ReviewSearchParams
    ): ReviewResponse {
        // The page size and page number keep the service's default values
        val response = service.getProductReview(
            appKey = appKey,
            request = reqParamSearchReview
        )

        return response

    }

    override suspend fun postReview(requestPostReview: PostReviewRequest): JsonNode {

        // Exceptions from createReview are not caught here and reach the caller.
        val response = service.createReview(requestPostReview)

        return response
    }
}
