/*
 * Holds a single nullable URL for search-engine data.
 */
package addon.product.fields

data class SeoFields(
    val url: String?,
)
