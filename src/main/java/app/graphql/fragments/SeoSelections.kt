/*
 * Holds the compiled selection of the one nullable url string field picked from an Seo object.
 */
package app.graphql.fragments

import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The seoFields fragment on Seo: { url }.
 */
object SeoSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringType.type).build(),
    )
}
