package app.ui.review

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import app.account.api.YotpoApiComponent
import app.api.ReviewService
import app.cart.model.Product4
import app.cart.model.ProductImage
import app.cart.model.ReviewSortOption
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

/** A product page's reviews, read from the review service (the local server) through the real repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductReviewsModuleViewModelTest {
    private val base = LocalServer.start()

    init {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Resources> { app.resources }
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

    @Test
    fun reviewsSortedByDateComeNewestFirst() {
        val viewModel = ProductReviewsModuleViewModel()
        viewModel.product.value = product("RRB")
        viewModel.sortBy.value = ReviewSortOption.REVIEW_DATE.key

        viewModel.getReviews()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.reviewResponse.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf(702, 701), viewModel.reviewResponse.value!!.response.reviews.map { it.id })
        assertEquals(true, viewModel.hasReview.value)
        assertEquals("", viewModel.errorMessage.value)
    }

    private fun product(baseCode: String) = Product4(
        baseCode, null, "", "", false, "", false, false, false, "", null, null, null,
        ProductImage(path = "", snipe = null, snipeImagePath = null, additionalImages = null),
        null, emptyList(), "", null, emptyList(), emptyList(), null, null, baseCode,
    )
}
