/*
 * Describes the product popup content query as one findContent call whose three arguments all come
 * from operation variables of the same names. It selects only the content JSON of the result.
 */
package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selections of GetProductPopupContent, with the arguments that its variables fill.
 */
object GetProductPopupContentSelections {
    private val __findContent: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", JsonType.type).build(),
    )

    /**
     * No argument here is a literal, so the caller chooses brand, environment and query for each
     * request.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("findContent", ContentListType.type).arguments(
            listOf(
                CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                CompiledArgument.Builder("query", CompiledVariable("query")).build(),
            )
        ).selections(__findContent).build()
    )
}
