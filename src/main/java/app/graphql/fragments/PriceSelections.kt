/*
 * Holds the compiled selection of a Price's single nullable float value field. Both lists in
 * PriceRangeSelections share it.
 */
package app.graphql.fragments

import app.resources.types.FloatTypeHolder
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The priceFields fragment on Price: { value }.
 */
object PriceSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", FloatTypeHolder.type).build(),
    )
}
