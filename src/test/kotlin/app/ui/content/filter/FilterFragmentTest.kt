package app.ui.content.filter

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cart.model.FilterProductOptions
import app.cart.model.ProductContent
import app.resources.R
import app.resources.types.SortOrder
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import app.testing.texts
import app.ui.pageblock.ProductListingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.filter.FilterViewModel as FilterModalViewModel

/**
 * The listings' grid: the product listing's shows its product cards, and a sort chosen in its filter reloads the listing
 * in that order; the recommended listing's shows the products it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FilterFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    private fun Fragment.grid() = all().filterIsInstance<FilterFragment>().lastOrNull()

    private fun Fragment.cardTitles() = grid()?.view?.findViewById<ViewGroup>(R.id.flex_card_container)?.let { cards ->
        (0 until cards.childCount).mapNotNull { cards.getChildAt(it).texts().firstOrNull { text -> text.isNotEmpty() } }
    }.orEmpty()

    @Test
    fun theListingsGridShowsItsCardsAndSortsThem() {
        val screen = launchApp().open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/best-selling-flowers-gifts"))
        val listing = ViewModelProvider(screen)[ProductListingViewModel::class.java]
        val grid = { screen.grid() }
        val cardTitles = { screen.cardTitles() }
        val bestSellers = listOf("Classic Red Rose Bouquet", "Personalized Cookie Gift Tin", "Peaceful White Sympathy Basket", "Red Wine Duo")
        awaitMain { cardTitles() == bestSellers }
        assertEquals(bestSellers, cardTitles())

        val sheet = ViewModelProvider(grid()!!)[FilterModalViewModel::class.java]
        sheet.selectedFilters.value = FilterProductOptions(orderBy = SortOrder.PRICE_ASC)
        sheet.isFilterApplied.value = true
        val byPrice = listOf("Personalized Cookie Gift Tin", "Classic Red Rose Bouquet", "Red Wine Duo", "Peaceful White Sympathy Basket")
        awaitMain { cardTitles() == byPrice }

        assertEquals(SortOrder.PRICE_ASC, listing.filterProductOptions.value?.orderBy)
        assertEquals(byPrice, cardTitles())
    }

    @Test
    fun theRecommendedListingShowsItsProducts() {
        val products = arrayListOf(ProductContent(id = "P1001", title = "Classic Red Rose Bouquet"), ProductContent(id = "P1003", title = "Personalized Cookie Gift Tin"))
        val screen = launchApp().open(R.id.screen_recommended_product_listing, bundleOf("customTitle" to "For you", "recommendedProducts" to products))
        awaitMain { screen.cardTitles().isNotEmpty() }

        assertEquals(products.map { it.title }, screen.cardTitles())
    }
}
