/*
 * Tests the listing screens by opening them in the running app and reading the titles off the
 * rendered product cards. A sort is applied through the filter modal's view model, and the test
 * waits for the cards to change order. Other tests tap a card and check the destination and its
 * argument, follow "view more" to the last page, and show a recommended listing built from
 * products passed in its arguments. Every check first waits on the main thread until the expected
 * state appears.
 */
package app.ui.content.filter

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cart.model.FilterProductOptions
import app.cart.model.ProductContent
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.resources.types.SortOrder
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.testing.texts
import app.ui.pageblock.ProductListingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.filter.FilterViewModel as FilterModalViewModel

/**
 * The listings' grid: the product listing's shows its product cards, and a sort chosen in its filter reloads the listing
 * in that order, a tapped card opens its product's page, and "view more" adds the next page; the recommended listing's
 * shows the products it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FilterFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Picks the last FilterFragment among the fragments that all() returns for this fragment, or
     * null when there is none.
     */
    private fun Fragment.grid() = all().filterIsInstance<FilterFragment>().lastOrNull()

    /**
     * Takes the first non-empty text of each card in the grid and skips cards that have none. With
     * no grid, view or container the result is an empty list.
     */
    private fun Fragment.cardTitles() = grid()?.view?.findViewById<ViewGroup>(R.id.flex_card_container)?.let { cards ->
        (0 until cards.childCount).mapNotNull { cards.getChildAt(it).texts().firstOrNull { text -> text.isNotEmpty() } }
    }.orEmpty()

    @Test
    fun theListingsGridShowsItsCardsAndSortsThem() {
        val screen = launchApp().open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/best-selling-flowers-gifts"))
        // The provider is keyed to the screen, so it returns the listing view model the screen
        // itself uses.
        val listing = ViewModelProvider(screen)[ProductListingViewModel::class.java]
        val grid = { screen.grid() }
        val cardTitles = { screen.cardTitles() }
        val bestSellers = listOf("Classic Red Rose Bouquet", "Personalized Cookie Gift Tin", "Peaceful White Sympathy Basket", "Red Wine Duo")
        // Waits until the first page has loaded in the order the server gives it.
        awaitMain { cardTitles() == bestSellers }
        assertEquals(bestSellers, cardTitles())

        // This is the filter modal's view model as the grid owns it, so setting it drives the
        // grid's filter.
        val sheet = ViewModelProvider(grid()!!)[FilterModalViewModel::class.java]
        // The options are set before the applied flag is raised, which follows a user choosing a
        // sort and then applying it.
        sheet.selectedFilters.value = FilterProductOptions(orderBy = SortOrder.PRICE_ASC)
        sheet.isFilterApplied.value = true
        // Price ascending puts the cookie tin first and the sympathy basket last.
        val byPrice = listOf("Personalized Cookie Gift Tin", "Classic Red Rose Bouquet", "Red Wine Duo", "Peaceful White Sympathy Basket")
        awaitMain { cardTitles() == byPrice }

        // The sort reaches the listing's own options, not just the order of the cards.
        assertEquals(SortOrder.PRICE_ASC, listing.filterProductOptions.value?.orderBy)
        assertEquals(byPrice, cardTitles())
    }

    @Test
    fun aTappedCardOpensItsProductPage() {
        val activity = launchApp()
        val screen = activity.open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/best-selling-flowers-gifts"))
        awaitMain { screen.cardTitles().isNotEmpty() }
        // Takes the first card, whose first child is the part that is tapped.
        val card = screen.grid()!!.requireView().findViewById<ViewGroup>(R.id.flex_card_container)!!.getChildAt(0) as ViewGroup
        card.getChildAt(0).performClick()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_product_detail }

        assertEquals(R.id.screen_product_detail, activity.navController().currentDestination?.id)
        // The product page receives the tapped product's URL slug as its argument.
        assertEquals("classic-red-rose-bouquet-1001rrb",
            activity.navController().currentBackStackEntry?.arguments?.getString(ProductDetailScreenFragment.ARG_PRODUCT_URL))
    }

    @Test
    fun viewMoreAddsTheNextPageUntilTheLast() {
        val screen = launchApp().open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/birthday-flowers-gifts"))
        // Unlike cardTitles, this collects every text of every card across all grids, so titles
        // from later pages are counted too.
        val titles = { screen.all().filterIsInstance<FilterFragment>().flatMap { grid -> grid.view?.findViewById<ViewGroup>(R.id.flex_card_container)?.texts().orEmpty() } }
        val viewMore = { screen.requireView().findViewById<View>(R.id.btn_view_more) }
        // The first page ends at item 20, so item 21 can appear only after "view more".
        awaitMain { "Birthday Blooms 20" in titles() }
        assertFalse(titles().toString(), "Birthday Blooms 21" in titles())

        viewMore()!!.performClick()
        awaitMain { "Birthday Blooms 21" in titles() }

        // After one tap there are 21 birthday items, so the second page is also the last.
        assertEquals(21, titles().count { it.startsWith("Birthday Blooms") })
        // On the last page no grid shows the button, whether it is hidden or absent.
        assertFalse(screen.all().filterIsInstance<FilterFragment>().any { it.view?.findViewById<View>(R.id.btn_view_more)?.isShown == true })
    }

    @Test
    fun theRecommendedListingShowsItsProducts() {
        val products = arrayListOf(ProductContent(id = "P1001", title = "Classic Red Rose Bouquet"), ProductContent(id = "P1003", title = "Personalized Cookie Gift Tin"))
        val screen = launchApp().open(R.id.screen_recommended_product_listing, bundleOf("customTitle" to "For you", "recommendedProducts" to products))
        awaitMain { screen.cardTitles().isNotEmpty() }

        // The cards appear in the order the products were passed in.
        assertEquals(products.map { it.title }, screen.cardTitles())
    }
}
