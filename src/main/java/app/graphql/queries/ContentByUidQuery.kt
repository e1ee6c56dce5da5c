/*
 * Defines the selection tree for looking up one content entry by uid. The result is a single JSON
 * field whose name is resolved through ResourceStrings. Brand, content type and locale are fixed
 * in the tree. Only environment and uid come from operation variables at execution time.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

object ContentByUidQuery {
    private val __findContentByUID: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9957"), JsonType.type).build(),
        )

    /**
     * Each CompiledVariable is a placeholder that is matched by name against the operation's
     * variables, so the names environment and uid must match what callers send.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder("brand", "celebrations").build(),
                    CompiledArgument.Builder("contentType", ResourceStrings.lookupStringFlagged("9958")).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("locale", "en-us").build(),
                    CompiledArgument.Builder("uid", CompiledVariable("uid")).build(),
                ),
            ).selections(__findContentByUID).build(),
        )
}
