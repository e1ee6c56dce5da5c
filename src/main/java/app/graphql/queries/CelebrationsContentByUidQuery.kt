/*
 * Selects the brand and JSON content of one content entry looked up by UID. Every argument is
 * fixed except environment, so the environment variable is the only input that changes between
 * requests.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object CelebrationsContentByUidQuery {
    private val findContentByUid: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("brand", StringType.type).build(),
            CompiledField.Builder("content", JsonType.type).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
                listOf(
                    CompiledArgument.Builder("brand", "celebrations").build(),
                    CompiledArgument.Builder(StringLookup.get("9636"), "homepage").build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("locale", "en-us").build(),
                    CompiledArgument.Builder(StringLookup.get("9637"), "blt31f8321cd8c8531e").build()
                )
            ).selections(findContentByUid).build()
        )
}
