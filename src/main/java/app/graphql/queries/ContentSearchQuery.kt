/*
 * Declares the selection tree for a content search that returns a content list. From each result
 * it selects content as JSON plus a non-null __typename. All four arguments come from operation
 * variables, so the tree fixes none of their values.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentListType
import app.resources.types.JsonType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ContentSearchQuery {
    private val __findContent: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("content", JsonType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        )

    /**
     * The environment argument reads the variable named env, not environment, so callers must
     * supply env. The last argument takes its name and its variable's name from the same
     * ResourceStrings key, so the two always match.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9963"), ContentListType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                    CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("env")).build(),
                    CompiledArgument.Builder(ResourceStrings.lookupStringFlagged("9964"), CompiledVariable(ResourceStrings.lookupStringFlagged("9964"))).build(),
                ),
            ).selections(__findContent).build(),
        )
}
