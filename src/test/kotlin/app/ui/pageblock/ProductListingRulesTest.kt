package app.ui.pageblock

import androidx.lifecycle.SavedStateHandle
import app.cart.model.FilterProductOptions
import app.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The product listing's paging and states, through the app's Koin graph on the local server: a listing stops at its
 * last page; a filter that keeps nothing shows the empty state and keeps the filter at hand, and resetting it brings
 * the products back; the page heads the listing.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListingRulesTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    private fun listing(url: String, title: String? = null) = ProductListingViewModel(SavedStateHandle()).apply {
        LocalServer.start()
        loadCategoryUrl(url, customTitle = title)
        loadNextPage(clear = true)
        awaitMain { !isLoading.value && (pageBlocksCardGridMap.value != null || isError.value || isSearchEmpty.value) }
    }

    private fun ProductListingViewModel.titles() =
        pageBlocksCardGridMap.value.orEmpty().values.flatMap { grid -> grid.content.subContents.map { it.title } }

    @Test
    fun aListingStopsAtItsLastPage() {
        val viewModel = listing("/best-selling-flowers-gifts")
        assertEquals(4, viewModel.titles().size)
        assertEquals(2, viewModel.nextPage)

        viewModel.loadNextPageWithErrorCheck()
        viewModel.loadNextPageWithErrorCheck(isFetchNextPageOnlyOnError = true)
        awaitMain { !viewModel.isLoading.value }
        assertEquals(1, viewModel.pageBlocksCardGridMap.value?.size)
        assertEquals(2, viewModel.nextPage)
    }

    @Test
    fun aFilterThatKeepsNothingShowsTheEmptyStateUntilReset() {
        val viewModel = listing("/best-selling-flowers-gifts")
        val facets = viewModel.filterFacets
        assertTrue(facets.isNotEmpty())

        viewModel.onApplyFilterClick(FilterProductOptions(facets = arrayListOf("brand|no-such-brand"), filterCount = 1))
        awaitMain { viewModel.isSearchEmpty.value }
        assertTrue(viewModel.isSearchEmpty.value)
        assertTrue(viewModel.titles().isEmpty())
        // The empty grid still carries the filter, so it can be changed back.
        assertEquals(facets, viewModel.pageBlocksCardGridMap.value!!.values.single().filterData)

        viewModel.onResetFilterClick()
        awaitMain { viewModel.titles().size == 4 }
        assertFalse(viewModel.isSearchEmpty.value)
        assertEquals(4, viewModel.titles().size)
    }

    @Test
    fun aFilterThatKeepsNothingLoadsNoFurtherPage() {
        val viewModel = listing("/best-selling-flowers-gifts")
        viewModel.onApplyFilterClick(FilterProductOptions(facets = arrayListOf("brand|no-such-brand"), filterCount = 1))
        awaitMain { viewModel.isSearchEmpty.value && !viewModel.isLoading.value }

        // Scrolling to the end asks for more; the empty result has no next page.
        viewModel.loadNextPageWithErrorCheck()
        awaitMain { !viewModel.isLoading.value }
        assertEquals(1, viewModel.pageBlocksCardGridMap.value?.size)
        assertEquals(1, viewModel.nextPage)
    }

    /** The page's title, description and disclaimer head the listing; a title that the caller gives is kept over the page's. */
    @Test
    fun theListingIsHeadedByItsPageUnlessGivenATitle() {
        val viewModel = listing("/best-selling-flowers-gifts")
        assertEquals("Best Selling Flowers & Gifts", viewModel.title.value.toString())
        assertEquals("Our most loved flowers and gifts.", viewModel.headerContent.value?.description)
        assertEquals("Prices and availability may vary by delivery zip code.", viewModel.disclaimerCopySection.contentMarkdown.value.toString())

        assertEquals("Roses for you", listing("/best-selling-flowers-gifts", title = "Roses for you").title.value.toString())
    }
}
