/*
 * Merges brand facet entries into one entry per display name, with that name's values joined by
 * commas. Only facets whose name equals the string looked up for key 10405 are used. Entries whose
 * numeric value is the personalized-gift or Goodsey code are renamed first, and in the flowers
 * flavor the entries are ordered by a fixed brand rank. A LinkedHashMap then groups the values,
 * keeping the order in which names first appear.
 */
package ui.filter

import app.cart.model.Brand
import app.cart.model.BrandValue
import app.cart.model.FilterFacets
import app.strings.StringLookup
import app.support.AppFlavor
import app.support.getNumberOnly

fun List<FilterFacets>.normalizeBrandEntries(): List<FilterFacets.FacetEntry> {
    // Ranks brand codes for sorting; codes missing from this map get Int.MAX_VALUE and sort last,
    // and sortedBy is stable, so ties keep their input order.
    val brandSequence = mapOf(
        Brand.PERSONALIZED_GIFT.brandCode to 0,
        Brand.GOODSEY.brandCode to 1,
        Brand.FLOWERS.brandCode to 2,
        Brand.BERRIES.brandCode to 3,
        Brand.FRUIT_BOUQUETS.brandCode to 4,
    )
    val facetEntries = filter { it.name == StringLookup.getString("10405") }
        .flatMap { it.entries ?: emptyList() }
        .map { brandFacet ->
            val sourceFacet = brandFacet.value?.getNumberOnly().takeIf { it == Brand.PERSONALIZED_GIFT.brandCode || it == Brand.GOODSEY.brandCode }?.let { brandFacet }
            // Giving both codes the same name makes the grouping below merge them into one entry;
            // all other entries keep their own name.
            sourceFacet?.copy(name = BrandValue.FLOWERS_1800_WITH_DASH.value) ?: brandFacet
        }
        .let { list -> if (AppFlavor.isFlowersApp()) list.sortedBy { brandSequence[it.value?.getNumberOnly()] ?: Int.MAX_VALUE } else list }
    // Collect values per unique facet name, then produce a single entry per name
    // with a comma-separated list of values.
    val grouped = LinkedHashMap<String, MutableList<String>>()
    for (entry in facetEntries) {
        // Entries with a null name or value are dropped, not grouped.
        val name = entry.name ?: continue
        val value = entry.value ?: continue
        if (!grouped.containsKey(name)) {
            grouped[name] = mutableListOf(value)
        } else {
            grouped[name]!!.add(value)
        }
    }

    // For example, two entries named X with values 1 and 2 become one entry X with value "1,2",
    // not selected.
    return grouped.entries.map { (name, values) ->
        FilterFacets.FacetEntry(
            name,
            values.joinToString(separator = ","),
            null,
            null,
            false
        )
    }
}
