/*
 * Holds one search response: the matching products, page and product totals, and the filter
 * facets.
 */
package app.cart.model

data class SearchResult(
  val products: List<ProductContent>,
  val totalPages: Int,
  val totalProducts: Int,
  val filters: List<FilterFacets>
)
