/*
 * Builds its own Koin graph around the real review repository. It provides the app's Resources, an
 * ObjectMapper that ignores unknown properties, and a Retrofit ReviewService pointed at the local
 * server that decodes with the imported API component's mapper. The graph is started in init, so
 * once per test instance, and stopped after each test. reviewsOf sets a product and an optional
 * sort key, calls getReviews and polls until reviewResponse is set. The tests then check the order
 * of review ids, hasReview and errorMessage.
 */
package app.ui.review

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import app.account.api.YotpoApiComponent
import app.api.ReviewService
import app.cart.model.Product4
import app.cart.model.ProductImage
import app.cart.model.ReviewSortOption
import app.resources.R
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import review.ReviewRepository
import review.ReviewRepositoryImpl
import server.LocalServer

/** A product page's reviews, read from the review service (the local server) through the real repository, in the order chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsModuleViewModelTest {
    /**
     * Started in the property initializer, which runs before the init block below, so `base`
     * already holds the URL when the Retrofit builder uses it.
     */
    private val base = LocalServer.start()

    init {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Resources> { app.resources }
                // Provided for whatever in the graph asks for an ObjectMapper; the ReviewService
                // below decodes with the API component's mapper instead.
                single<ObjectMapper> { jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES) }
                single {
                    Retrofit.Builder().baseUrl(base).addConverterFactory(JacksonConverterFactory.create(YotpoApiComponent().mapper))
                        .build().create(ReviewService::class.java)
                }
                single<ReviewRepository> { ReviewRepositoryImpl() }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /** Runs the view model's review request for a product and waits for its answer (or its error). */
    private fun reviewsOf(baseCode: String, sortBy: String? = null) = ProductReviewsModuleViewModel().apply {
        // The request depends on the product set here: RRB yields reviews and RWD yields none, so
        // product must be set before getReviews.
        product.value = product(baseCode)
        sortBy?.let { this.sortBy.value = it }
        getReviews()
        // Polls for up to 10 seconds, idling the main looper so the result can be applied. If no
        // answer comes, reviewResponse stays null and the callers' `!!` fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (reviewResponse.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets work queued alongside the response, such as hasReview and
        // errorMessage, settle before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reviewsSortedByDateComeNewestFirst() {
        val viewModel = reviewsOf("RRB", ReviewSortOption.REVIEW_DATE.key)

        // With REVIEW_DATE the newer review, 702, comes ahead of 701.
        assertEquals(listOf(702, 701), viewModel.reviewResponse.value!!.response.reviews.map { it.id })
        assertEquals(true, viewModel.hasReview.value)
        // When reviews are found, errorMessage is the empty string, not null.
        assertEquals("", viewModel.errorMessage.value)
    }

    /** The best score comes first unless the date is chosen; a product that has none says so. */
    @Test
    fun scoreOrdersByDefaultAndAProductWithoutReviewsSaysSo() {
        // With no sort key, the order is by score: 701 before 702, the reverse of the date order.
        assertEquals(listOf(701, 702), reviewsOf("RRB").reviewResponse.value!!.response.reviews.map { it.id })

        // RWD is a product the local server holds no reviews for.
        val none = reviewsOf("RWD")
        assertEquals(false, none.hasReview.value)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.there_are_no_reviews_for_this_item), none.errorMessage.value)
    }

    /** A newer request replaces one whose answer has come but not yet reached the main thread: that one is no failure. */
    @Test
    fun aReplacedRequestShowsNoError() {
        val viewModel = ProductReviewsModuleViewModel().apply { product.value = product("RRB") }
        viewModel.getReviews()
        // Sleeps without idling, so the first request's answer is set while its main-thread work
        // stays queued when the second request starts.
        whileMainWaits { viewModel.reviewResponse.value != null }
        // Clearing the response lets the next wait detect the second answer instead of returning
        // at once.
        viewModel.reviewResponse.value = null
        viewModel.getReviews()
        whileMainWaits { viewModel.reviewResponse.value != null }
        // Only here is the main looper idled, so the queued work of both requests runs together
        // before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.hasReview.value)
        assertEquals("", viewModel.errorMessage.value)
    }

    /**
     * Polls a condition every 20 ms for up to 10 seconds without touching the main looper.
     */
    private fun whileMainWaits(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /**
     * Builds a Product4 from empty and null fields. Only the base code matters; it is passed both
     * as the first argument and again as the last.
     */
    private fun product(baseCode: String) = Product4(
        baseCode, null, "", "", false, "", false, false, false, "", null, null, null,
        ProductImage(path = "", snipe = null, snipeImagePath = null, additionalImages = null),
        null, emptyList(), "", null, emptyList(), emptyList(), null, null, baseCode,
    )
}
