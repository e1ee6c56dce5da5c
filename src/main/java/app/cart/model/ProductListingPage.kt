/*
 * Groups the data for one product listing page: titles, header text and image, grid content,
 * filter facets and category.
 */
package app.cart.model

data class ProductListingPage(
        val appBarTitle: String?,
        val headerTitle: String?,
        val headerDescription: String?,
        val gridContent: ProductContent,
        val filterFacets: List<FilterFacets>?,
        val categoryId: String?,
        val guideNav: Boolean? = false,
        val headerImageUrl: String?,
        val breadCrumbHref: String?
)
