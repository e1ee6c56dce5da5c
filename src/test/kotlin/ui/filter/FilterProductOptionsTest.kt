/*
 * Builds three facet groups and marks one entry in each as selected. The sort and price groups are
 * titled with the app's own label strings, and the brand group has a plain title. The groups are
 * passed to fetchApplyFilterOnProductFacets, which runs inside runBlocking. The result maps the
 * sort label to a SortOrder, price entries to ranges and the other groups' entries to their
 * values.
 */
package ui.filter

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.cart.model.FilterFacets
import app.cart.model.FilterFacets.FacetEntry
import app.cart.model.FilterProductOptions
import app.resources.R
import app.resources.types.SortOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the filter modal applies: the chosen sort, price ranges and facet values, and how many were chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterProductOptionsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun chosenEntriesBecomeTheListsSortPricesAndFacets() = runBlocking {
        val facets = listOf(
            FilterFacets(context.getString(R.string.label_sort_by), true, entries = listOf(
                FacetEntry(context.getString(R.string.label_best_sellers), null),
                FacetEntry(context.getString(R.string.label_price_high_low), null, isSelected = true))),
            FilterFacets(context.getString(R.string.price_range), true, entries = listOf(
                FacetEntry("Under 50", null, to = 50.0, isSelected = true),
                FacetEntry("50 to 100", null, from = 50.0, to = 100.0))),
            FilterFacets("Brand", true, entries = listOf(
                FacetEntry("Roses", "roses", isSelected = true),
                FacetEntry("Cookies", "cookies"))),
        )

        // Worked example: one selected entry in each of three groups gives a filterCount of 3.
        val options = facets.fetchApplyFilterOnProductFacets(context)

        assertEquals(SortOrder.PRICE_DESC, options.orderBy)
        assertEquals(3, options.filterCount)
        // The facet list carries the entry's second field, the lower-case value, not its label.
        assertEquals(listOf("roses"), options.facets)
        // The selected price entry has only an upper bound, so its range starts at 0f, giving 0 to
        // 50.
        assertEquals(listOf(FilterProductOptions.PriceRange(0f, 50f)), options.priceRangeFilter!!.ranges)
    }
}
