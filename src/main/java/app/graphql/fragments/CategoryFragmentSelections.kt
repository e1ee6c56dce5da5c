/*
 * Lists the compiled selections of the full category fragment: id, products, facets and paging
 * counts. Products reuse ProductDetailSelections and facets reuse FacetSelections through fragment
 * spreads, each next to a non-null __typename.
 */
package app.graphql.fragments

import app.resources.types.FacetType
import app.resources.types.IntType
import app.resources.types.ProductBaseType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The categoryFields fragment on Category: { id products { __typename ...productFields }
 * productFacets { __typename ...productFacetsFields } totalPages totalProducts }.
 */
object CategoryFragmentSelections {
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("ProductBase", listOf("ProductBase")).selections(ProductDetailSelections.__root).build(),
    )

    /**
     * Each facet spreads FacetSelections' root, which in turn nests the facet entries, so a change
     * there also changes this fragment.
     */
    private val __productFacets: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Facet", listOf("Facet")).selections(FacetSelections.__root).build(),
    )

    /**
     * totalPages and totalProducts are nullable Ints. The two list fields need the private sets
     * above to be initialized first, which their declaration order ensures.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("products", ProductBaseType.type.list()).selections(__products).build(),
        CompiledField.Builder("productFacets", FacetType.type.list()).selections(__productFacets).build(),
        CompiledField.Builder("totalPages", IntType.type).build(),
        CompiledField.Builder("totalProducts", IntType.type).build(),
    )
}
