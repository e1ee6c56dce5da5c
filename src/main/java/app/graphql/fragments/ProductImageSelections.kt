/*
 * Holds the compiled selections of a product image's name and path, both nullable strings, which
 * Apollo reads from the response.
 */
package app.graphql.fragments

import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The productImageFields fragment on ProductImage: { name path }.
 */
object ProductImageSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("path", StringType.type).build(),
    )
}
