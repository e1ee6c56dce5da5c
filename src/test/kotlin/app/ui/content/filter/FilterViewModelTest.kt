/*
 * Starts the local server, builds a FilterViewModel and initializes it with a product block. The
 * block holds the first page of two products and says there are 4 items on 2 pages. loadMore
 * fetches the category's next page, and the test drives the main looper until that page arrives or
 * a deadline passes. A second test checks that two quick taps add only one page.
 */
package app.ui.content.filter

import android.os.Looper
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** A content page's product grid shows its first page as it came, and "load more" appends the category's next page. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun loadMoreAppendsTheCategorysNextPage() {
        // Starts the server before the view model is built, since loadMore fetches from it.
        LocalServer.start()
        val viewModel = FilterViewModel()
        val firstPage = listOf(ProductContent(id = "P1001"), ProductContent(id = "P1003"))
        // Two of 4 items are already present on page 1 of 2, so exactly one more page, of two
        // items, should come.
        val block = ProductContent(title = "Best Sellers", categoryURL = "/best-selling-flowers-gifts", subContents = firstPage,
            totalItems = 4, totalPages = 2)

        viewModel.initialize(block, ContentVariation.PRODUCT, null, true, null)
        // Load more is offered because page 1 of 2 is not the last.
        assertEquals(true, viewModel.hasLoadMoreCta.value)
        viewModel.loadMore()
        val deadline = System.currentTimeMillis() + 10_000
        // Idles until the list grows past the first page's 2 items or 10 s pass.
        while (viewModel.products.value.size == 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(4, viewModel.products.value.size)
        // The first page stays at the front, so the next page is appended rather than replacing
        // it.
        assertEquals(firstPage, viewModel.products.value.take(2))
        // After page 2 of 2 there is nothing more to load.
        assertEquals(false, viewModel.hasLoadMoreCta.value)
    }

    @Test
    fun loadMoreTappedTwiceBeforeTheAnswerAppendsTheNextPageOnce() {
        LocalServer.start()
        val viewModel = FilterViewModel()
        val block = ProductContent(title = "Best Sellers", categoryURL = "/best-selling-flowers-gifts",
            subContents = listOf(ProductContent(id = "P1001"), ProductContent(id = "P1003")), totalItems = 4, totalPages = 2)

        viewModel.initialize(block, ContentVariation.PRODUCT, null, true, null)
        viewModel.loadMore()
        // The second call comes before the first answer has been handled.
        viewModel.loadMore()
        var deadline = System.currentTimeMillis() + 10_000
        // First waits for the one expected page, at which point there are 4 items.
        while (viewModel.products.value.size < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Then long enough for a second request's page to arrive too, were one sent.
        deadline = System.currentTimeMillis() + 2_000
        // Then waits up to 2 s for 6 items, which a second appended page would give. This wait is
        // expected to run out.
        while (viewModel.products.value.size < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // 4 = 2 items on the first page plus one page of 2.
        assertEquals(4, viewModel.products.value.size)
    }
}
