/*
 * Selects only the JSON content of a single homepage entry. The UID and content type are literals,
 * brand and locale come from StringLookup when the object is initialized, and environment is the
 * only value bound to an operation variable.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object HomepageContentByUidQuery {
    private val findContentByUid: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("content", JsonType.type).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
                listOf(
                    CompiledArgument.Builder("brand", StringLookup.get("9945")).build(),
                    CompiledArgument.Builder("contentType", "homepage").build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("locale", StringLookup.get("9946")).build(),
                    CompiledArgument.Builder("uid", "blt0791cc047ccf0615").build()
                )
            ).selections(findContentByUid).build()
        )
}
