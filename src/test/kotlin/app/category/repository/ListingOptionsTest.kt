/*
 * Checks that FilterProductOptions reach the listing request. The test keeps brand 1001 and sorts
 * by price from high to low, with one product per page. It asks for pages 1 and 2 and expects
 * P1002 and then P1001, with a total of 2 products.
 */
package app.category.repository

import app.cart.model.FilterProductOptions
import app.network.constants.Result as ApiResult
import app.resources.types.SortOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** What the filter modal applies reaches the listing: a brand chosen, prices high to low, and the page asked for. */
@RunWith(RobolectricTestRunner::class)
class ListingOptionsTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aChosenBrandSortedByPriceComesPageByPage() = runBlocking {
        LocalServer.start()
        val categories = GlobalContext.get().get<ProductApi>()
        // Facets are written as "brand|1001"; PRICE_DESC puts the higher price first.
        val options = FilterProductOptions(facets = arrayListOf("brand|1001"), orderBy = SortOrder.PRICE_DESC)
        // The same options are passed for each page, so the two pages come from one filtered and
        // sorted list.
        val pages = (1..2).map { page ->
            (categories.getPageByUrl("/best-selling-flowers-gifts", pageSize = 1, page = page, filterProductOptions = options)
                as ApiResult.Success).value.gridContent
        }
        assertEquals(listOf("P1002", "P1001"), pages.flatMap { grid -> grid.subContents.map { it.id } })
        // totalItems counts the filtered list, so it stays 2 even though each page holds one
        // product.
        assertEquals(2, pages.first().totalItems)
    }
}
