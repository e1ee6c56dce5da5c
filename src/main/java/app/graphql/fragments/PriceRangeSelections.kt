/*
 * Builds the compiled selections for a price range: the sale and retail fields, each a nullable
 * list of Price objects. Each element selects a non-null __typename and then, under a type
 * condition on Price, the value field from PriceSelections.
 */
package app.graphql.fragments

import app.resources.types.PriceType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The skuPriceRangeFields fragment on SkuPriceRange: sale and retail, each a list of prices with the priceFields
 * fragment.
 */
object PriceRangeSelections {
    private val __sale: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Price", listOf("Price")).selections(PriceSelections.__root).build(),
    )

    private val __retail: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Price", listOf("Price")).selections(PriceSelections.__root).build(),
    )

    /**
     * Only the __typename inside each element is declared non-null. The lists themselves and their
     * elements stay nullable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("sale", PriceType.type.list()).selections(__sale).build(),
        CompiledField.Builder("retail", PriceType.type.list()).selections(__retail).build(),
    )
}
