/*
 * Builds new facet lists for the filter screen: collapsed copies that keep selections, copies with
 * every selection cleared, and copies marked selected from the current product options, where a
 * facet opens when it holds a selection. isFilterSelected decides selection from entry values,
 * sort labels and price ranges, reading localized labels from the Context.
 */
package ui.filter

import android.content.Context
import app.resources.R
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as ProductOptions
import app.resources.types.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Facets and entries are new objects; each copy has isExpanded false while entry selection is
 * kept.
 */
fun List<FilterFacets>.copyFilterProductFacetList(): List<FilterFacets> =
    map { it.copyCollapsedFacet() }

// Copies the facet and its entries, keeping the selection but collapsing the facet.
private fun FilterFacets.copyCollapsedFacet(): FilterFacets =
    FilterFacets(
        this.name,
        this.displayOpen,
        false,
        this.entries?.map {
            FilterFacets.FacetEntry(it.name, it.value, it.from, it.to, it.isSelected)
        }
    )

/**
 * Runs on the IO dispatcher; with a null productOptions only the default best-sellers sort entry
 * can come out selected.
 */
internal suspend fun List<FilterFacets>.copyFilterProductFacetListAsync(
    context: Context, productOptions: ProductOptions?
): List<FilterFacets> = withContext(Dispatchers.IO) {
    this@copyFilterProductFacetListAsync.map {
        it.applySelectionForAllEntries(context, productOptions)
    }
}

// Marks the entries chosen in the product options and expands the facet when any entry is selected.
private suspend fun FilterFacets.applySelectionForAllEntries(
    context: Context, productOptions: ProductOptions?
): FilterFacets {
    val facet = FilterFacets(
        this.name,
        this.displayOpen,
        entries = this.entries?.map {
            FilterFacets.FacetEntry(
                it.name,
                it.value,
                it.from,
                it.to,
                isFilterSelected(context, this.name, productOptions, it)
            )
        }
    )
    // isExpanded becomes true exactly when at least one entry is selected; a facet with null
    // entries stays collapsed.
    return facet.copy(isExpanded = facet.entries?.find { it.isSelected } != null)
}


internal fun List<FilterFacets>.withBrandFacetEntries(): List<FilterFacets> =
    map {
        // The name match is exact and case-sensitive; other facets are returned as the same
        // instances.
        if (it.name == "Brand") {
            it.copy(entries = this.normalizeBrandEntries())
        } else {
            it
        }
    }

private fun isFilterSelected(
    context: Context,
    facetName: String?,
    productOptions: ProductOptions?,
    entry: FilterFacets.FacetEntry
): Boolean {
    // A direct match of the entry value among the chosen facet values wins for every facet type.
    if (productOptions?.facets?.contains(entry.value) == true) {
        return true
    }

    if (facetName.equals(context.getString(R.string.label_sort_by), ignoreCase = true)) {
        // Since && binds tighter than ||, this is three label/order pairs; a null orderBy counts
        // as best sellers, so with no sort chosen the best-sellers entry is selected.
        if (productOptions?.orderBy == SortOrder.PRICE_ASC && entry.name.equals(
                context.getString(R.string.label_price_low_high)
            ) ||
            productOptions?.orderBy == SortOrder.PRICE_DESC && entry.name.equals(
                context.getString(R.string.label_price_high_low)
            ) ||
            productOptions?.orderBy.let {
                if (it == null) true
                else it == SortOrder.BEST_SELLERS
            } && entry.name.equals(
                context.getString(R.string.label_best_sellers)
            )
        ) {
            return true
        }
    } else {
        val priceRange = productOptions?.priceRangeFilter
        if (facetName.equals(context.getString(R.string.price_range)) && priceRange != null) {
            val ranges = priceRange.ranges
            // Once price ranges are chosen, they alone decide whether the entry is selected.
            if (!ranges.isNullOrEmpty()) {
                // Compared as floats, so a chosen range 10f to 20f matches an entry whose from and
                // to convert to 10 and 20.
                return ranges.find {
                    it.from == entry.from?.toFloat() && it.to == entry.to?.toFloat()
                } != null
            }
        }
        // Combined values count as selected when any comma-separated part is among the chosen
        // facets, e.g. value "a,b" with facets containing "b".
        if (entry.value?.contains(",") == true) {
            val valueList = entry.value?.split(",")
            if (productOptions?.facets?.any { valueList?.contains(it) == true } == true) {
                return true
            }
        }
    }
    return false
}

/**
 * Every entry comes back unselected; the expand state is kept unless isResetExpandState is true.
 */
private fun FilterFacets.copyOfFacetWithExpandState(isResetExpandState: Boolean = false): FilterFacets {
    return FilterFacets(
        this.name,
        this.displayOpen,
        if (isResetExpandState) false else this.isExpanded,
        this.entries?.map {
            FilterFacets.FacetEntry(
                it.name, it.value, it.from, it.to, false
            )
        }
    )
}

internal fun List<FilterFacets>.copyFacetListWithExpandState(isResetExpandState: Boolean = false): List<FilterFacets> {
    return this.map {
        it.copyOfFacetWithExpandState(isResetExpandState)
    }
}
