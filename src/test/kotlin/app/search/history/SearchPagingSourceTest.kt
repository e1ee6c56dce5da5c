/*
 * Drives one paging source directly, one load per page, and reads what it publishes into two
 * replaying shared flows, one for totals and one for facets. Loads go through the search
 * repository from Koin against the local server, so page counts and results come from that
 * server's data. Both sources in the test share the same two flows, so the counts in their replay
 * caches add up across sources.
 */
package app.search.history

import androidx.paging.PagingSource
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions
import app.cart.model.ProductContent
import app.resources.types.SortOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The search results' pages, through the app's search repository on the local server: each page links to the next
 * until the last, the total is counted once (on the first page), and the facets are handed on only while no filter
 * is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPagingSourceTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * A replay of 10 keeps every emission in replayCache, which is how the test counts how often
     * each value was published.
     */
    private val totals = MutableSharedFlow<Int>(replay = 10)
    private val facets = MutableSharedFlow<ArrayList<FilterFacets>>(replay = 10)

    /**
     * Wraps the suspend load in runBlocking and casts the result to Page. A Refresh with load size
     * 1 and a null key asks for the first page.
     */
    private fun page(source: SearchPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 1, false)) as PagingSource.LoadResult.Page<Int, ProductContent>
    }

    @Test
    fun pagesLinkUpToTheLastAndCountTheTotalOnce() {
        LocalServer.start()
        val repository = GlobalContext.get().get<SearchRepository>()
        val source = SearchPagingSource(repository, "bouquet", 1, SortOrder.BEST_SELLERS, totals, facets, null, GlobalContext.get().get())

        val first = page(source, null)
        assertEquals(listOf(null, 2), listOf(first.prevKey, first.nextKey))
        assertEquals(listOf(2), totals.replayCache)
        assertEquals(1, facets.replayCache.size)

        val last = page(source, 2)
        assertEquals(listOf(1, null), listOf(last.prevKey, last.nextKey))
        assertEquals(listOf(2), totals.replayCache)

        // Past the last page the source still returns a Page, with no data and no next key.
        val beyond = page(source, 3)
        assertTrue(beyond.data.isEmpty())
        assertNull(beyond.nextKey)

        val filtered = SearchPagingSource(repository, "bouquet", 1, SortOrder.PRICE_DESC, totals, facets,
            FilterProductOptions(orderBy = SortOrder.PRICE_DESC), GlobalContext.get().get())
        assertEquals(1, page(filtered, null).data.size)
        // The facet count builds up across both sources, since they publish into the same flow.
        assertEquals(3, facets.replayCache.size)
    }
}
