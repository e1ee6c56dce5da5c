/*
 * Launches the app on the product detail screen for a bouquet URL and reaches into the product
 * reviews module, a child fragment of that screen. ViewModelProvider on the module fragment
 * returns the view model already stored for that fragment, if there is one, so its product and
 * review response can be inspected directly.
 */
package app.ui.review

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import app.testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product page hands its product to the reviews module, which shows the product's reviews from the review service. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProductPageReviewsTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theProductPageShowsTheProductsReviews() {
        val screen = launchApp().open(R.id.screen_product_detail, bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/classic-red-rose-bouquet-1001rrb"))
        val module = screen.childFragmentManager.findFragmentById(R.id.container_module_product_reviews)!!
        val reviews = ViewModelProvider(module)[ProductReviewsModuleViewModel::class.java]
        // Waits for both the hasReview flag and the rendered text, because the data can be set
        // before the view is bound.
        awaitMain { reviews.hasReview.value && "Gorgeous roses" in module.requireView().texts() }

        // The baseCode RRB comes from the product the page loaded for that URL; the local server
        // returns review ids 701 and 702, in that order.
        assertEquals("RRB", reviews.product.value?.baseCode)
        assertEquals(listOf(701, 702), reviews.reviewResponse.value?.response?.reviews?.map { it.id })
        // The message argument prints every text found under the module's view if the check fails.
        assertTrue(module.requireView().texts().toString(), "Gorgeous roses" in module.requireView().texts())
    }
}
