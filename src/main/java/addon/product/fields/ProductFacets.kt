/*
 * Holds a named facet with an open flag and a nullable list of possibly null entries. Each entry
 * pairs a GraphQL __typename with its EntriesFields, and both toString methods end with looked-up
 * resource strings.
 */
package addon.product.fields

import app.strings.ResourceStrings

data class ProductFacets(
    val name: String?,
    val displayOpen: Boolean?,
    val entries: List<FacetEntry?>?,
) {
    override fun toString(): String =
        "ProductFacetsFields(name=" + name + ", displayOpen=" + displayOpen + ", entries=" + entries +
            ResourceStrings.lookupStringFlagged("9786")

    data class FacetEntry(
        val __typename: String,
        val entriesFields: EntriesFields,
    ) {
        override fun toString(): String =
            "Entry(__typename=" + __typename + ", entriesFields=" + entriesFields +
                ResourceStrings.lookupStringFlagged("9779")
    }
}
