/*
 * Turns the selected entries of all facets into one FilterProductOptions on the IO dispatcher.
 * Facet and entry names are matched against localized strings from the given context. The sort
 * facet sets the order and the price-range facet adds ranges. Every other facet adds its values to
 * the brand list, and a running count records how many selections were applied.
 */
package ui.filter

import android.content.Context
import app.resources.R
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as FilterOptions
import app.resources.types.SortOrder
import app.strings.StringLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun List<FilterFacets>.fetchApplyFilterOnProductFacets(context: Context) = withContext(Dispatchers.IO) {
    val priceRanges = arrayListOf<FilterOptions.PriceRange>()
    val appliedBrands = arrayListOf<String>()
    // Choosing the default sort order resets the selection count
    var totalSelectedCount = 0
    // Stays BEST_SELLERS when no sort entry is selected.
    var sortBy = SortOrder.BEST_SELLERS
    this@fetchApplyFilterOnProductFacets.forEach { facet ->
        facet.entries?.forEach { entry ->
            if (entry.isSelected) {
                when (facet.name) {
                    context.getString(R.string.label_sort_by) -> {
                        when (entry.name) {
                            context.getString(R.string.label_price_low_high) -> {
                                sortBy = SortOrder.PRICE_ASC
                                totalSelectedCount++
                            }
                            context.getString(R.string.label_price_high_low) -> {
                                sortBy = SortOrder.PRICE_DESC
                                totalSelectedCount++
                            }
                            else -> {
                                sortBy = SortOrder.BEST_SELLERS
                                // Because this sets the count to 0, selections already counted
                                // from earlier facets are cleared too. For example, a price range
                                // counted as 1 and then a selected default sort give 0, so the
                                // order of the facets affects filterCount.
                                totalSelectedCount = 0
                            }

                        }
                    }
                    context.getString(R.string.price_range) -> {
                        totalSelectedCount++
                        priceRanges.add(FilterOptions.PriceRange(entry.from?.toFloat() ?: 0f, entry.to?.toFloat() ?: 0f))
                    }
                    else -> {
                        // Each selected entry counts once, even when its value splits into several
                        // brands. If the value holds the separator looked up for key 10494, every
                        // part is added. Otherwise the whole value is added, or "" when it is
                        // null.
                        totalSelectedCount++

                        // A value may hold several values joined by a separator; split them so the
                        // filtered list can match any of them
                        (entry.value?.takeIf { it.contains(StringLookup.getString("10494")) }
                            ?.let { value ->
                                value.split(StringLookup.getString("10494")).let { values ->
                                    appliedBrands.addAll(values)
                                }
                            } ?: appliedBrands.add(entry.value ?: ""))
                    }
                }
            }
        }
    }

    // The price filter is labelled with the all-prices string and holds only the ranges collected
    // above.
    return@withContext FilterOptions(
        facets = appliedBrands,
        priceRangeFilter = FilterOptions.PriceRangeFilter(
            context.getString(R.string.all_prices), priceRanges),
        orderBy = sortBy,
        filterCount = totalSelectedCount,
    )
}
