/*
 * Reads a category listing page through the ProductApi from the app's Koin graph, against the
 * local server. With a page size of 2 and zip code 02110, the page holds exactly two products, a
 * total above two, and a deep link on every product that carries the zip code.
 */
package app.category.repository

import app.network.constants.Result as ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A category listing page through the app's Koin and content client: its products, paged, and their links. */
@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aListingPageHoldsTheCategorysProducts() = runBlocking {
        LocalServer.start()
        val categories = GlobalContext.get().get<ProductApi>()
        val page = (categories.getPageByUrl("/best-selling-flowers-gifts", pageSize = 2, zipCode = "02110") as ApiResult.Success).value
        assertEquals(2, page.gridContent.subContents.size)
        // totalItems counts the whole category, not just the products on this page.
        assertTrue(page.gridContent.totalItems > 2)
        // The !! fails the test if a product has no deep link.
        assertTrue(page.gridContent.subContents.all { it.deepLink!!.contains("initialZipCode=02110") })
    }
}
