/*
 * Holds a category's id, nullable product and facet lists and page and product totals; each list
 * entry pairs a typename with its fields.
 */
package addon.product.fields

data class CategoryFields(
    val id: String?,
    val products: List<CategoryProduct?>?,
    val productFacets: List<CategoryFacet?>?,
    val totalPages: Int?,
    val totalProducts: Int?
) {
    data class CategoryProduct(
        val __typename: String,
        val productFields: addon.product.fields.Product
    )

    data class CategoryFacet(
        val __typename: String,
        val productFacetsFields: ProductFacets
    )
}
