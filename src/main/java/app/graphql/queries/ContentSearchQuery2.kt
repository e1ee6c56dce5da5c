/*
 * Describes a content search that returns a list of entries, each selecting one JSON field whose
 * name comes from StringLookup. Brand, content type and environment are all read from operation
 * variables.
 */
package app.graphql.queries

import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object ContentSearchQuery2 {
    private val findContent: List<CompiledSelection> =
        listOf(
                CompiledField.Builder(StringLookup.get("9705"), JsonType.type).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
                CompiledField.Builder("findContent", ContentListType.type).arguments(
                        listOf(
                                CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                                CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(),
                                CompiledArgument.Builder(StringLookup.get("9706"), CompiledVariable("env")).build()
                        )
                ).selections(findContent).build()
        )
}
