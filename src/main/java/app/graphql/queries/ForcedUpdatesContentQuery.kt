/*
 * Fetches the JSON content of entries with the fixed content type apps_forced_updates under the
 * global brand, filtered by a caller-supplied query variable.
 */
package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object ForcedUpdatesContentQuery {
    private val findContent: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("content", JsonType.type).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(StringLookup.get("9717"), ContentListType.type).arguments(
                listOf(
                    CompiledArgument.Builder("brand", "global").build(),
                    CompiledArgument.Builder("contentType", "apps_forced_updates").build(),
                    CompiledArgument.Builder("environment", CompiledVariable(StringLookup.get("9718"))).build(),
                    CompiledArgument.Builder("query", CompiledVariable("query")).build()
                )
            ).selections(findContent).build()
        )
}
