/*
 * Describes a product search by term whose top-level field takes five arguments, four of them
 * bound to variables, and returns page and product counts, a list of products and a list of
 * facets. Products and facets each pair a non-null __typename field with a single-type fragment,
 * so the shared ProductDetailSelections and FacetSelections apply only when the returned type
 * matches. The nested lists are declared innermost first, because each object property initializes
 * in order and reads the ones above it.
 */
package app.graphql.queries

import app.graphql.fragments.FacetSelections
import app.graphql.fragments.ProductDetailSelections
import app.resources.types.FacetType
import app.resources.types.IntType
import app.resources.types.ProductBaseType
import app.resources.types.ProductSearchResultType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductSearchQuery {
    // The type condition is also the only possible type of the fragment.
    private val products: List<CompiledSelection> = StringLookup.get("9646").let { typeCondition ->
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder(
                typeCondition,
                listOf(typeCondition)
            ).selections(ProductDetailSelections.__root).build()
        )
    }
    /**
     * Facet is both this fragment's type condition and its only possible type, matching the
     * pattern of the products list above.
     */
    private val productFacets: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder(
                "Facet",
                listOf("Facet")
            ).selections(FacetSelections.__root).build()
        )
    /**
     * Defines the shape of each search result: both counts are nullable ints, and the facet
     * field's name comes from StringLookup.
     */
    private val findProductsBySearchTerm: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "totalPages", type = IntType.type).build(),
            CompiledField.Builder(name = "totalProducts", type = IntType.type).build(),
            CompiledField.Builder("products", ProductBaseType.type.list())
                .selections(products).build(),
            CompiledField.Builder(
                StringLookup.get("9647"),
                FacetType.type.list()
            ).selections(productFacets).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
                CompiledField.Builder("findProductsBySearchTerm", ProductSearchResultType.type).arguments(
                        // This argument is bound to the variable of the same name.
                        StringLookup.get("9648").let { argumentName ->
                            listOf(
                                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                                    CompiledArgument.Builder("productOptions", CompiledVariable("productOptions")).build(),
                                    CompiledArgument.Builder(argumentName, CompiledVariable(argumentName)).build(),
                                    CompiledArgument.Builder("useES", "true").build()
                            )
                        }
                ).selections(findProductsBySearchTerm).build()
        )
}
