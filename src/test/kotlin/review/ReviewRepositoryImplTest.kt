/*
 * Fetches a product's reviews through the ReviewRepository from the app's Koin, against the local
 * server. It uses the app key from resources and one sort option on score, and checks the status
 * code and the order of the review ids.
 */
package review

import app.cart.model.ReviewSearchParams
import app.resources.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** A product's reviews, through the app's Koin and review client: the highest score first, as the page sorts them. */
@RunWith(RobolectricTestRunner::class)
class ReviewRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aProductsReviewsComeSortedByScore() = runBlocking {
        LocalServer.start()
        val reviews = GlobalContext.get().get<ReviewRepository>()
        // The key is read from the app's string resource, so the request uses the same key as the
        // app.
        val appKey = RuntimeEnvironment.getApplication().getString(R.string.key_yotpo_app)

        // Asks for product RRB with one sort option, on score.
        val found = reviews.getProductReview(appKey, ReviewSearchParams("RRB", null, arrayListOf(ReviewSearchParams.SortOption("score", false))))
        assertEquals(200, found.status.code)
        // Compared as a list, so review 701 must come before review 702.
        assertEquals(listOf(701, 702), found.response.reviews.map { it.id })
    }
}
