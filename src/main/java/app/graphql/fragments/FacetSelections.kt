/*
 * Lists the compiled selections of the facet fragment: name, displayOpen, and a list of entries
 * whose fields come from FacetValueSelections' root.
 */
package app.graphql.fragments

import app.resources.types.BooleanType
import app.resources.types.FacetEntryType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The productFacetsFields fragment on Facet: { name displayOpen entries { __typename ...entriesFields } }.
 */
object FacetSelections {
    /**
     * Each entry asks for a non-null __typename and spreads the FacetEntry fragment. It is
     * declared before __root, which reads it during object initialization.
     */
    private val __entries: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("FacetEntry", listOf("FacetEntry")).selections(FacetValueSelections.__root).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("displayOpen", BooleanType.type).build(),
        CompiledField.Builder("entries", FacetEntryType.type.list()).selections(__entries).build(),
    )
}
