/*
 * Holds the selection tree for findContent, which returns a content list and selects one JSON
 * field whose name comes from ResourceStrings.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentListType
import app.resources.types.JsonType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

object FindContentQuery {
    private val __findContent: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9730"), JsonType.type).build(),
        )

    /**
     * brand, contentType, query and env are supplied as variables, while locale is fixed to en-us.
     * The third argument's name is resolved through ResourceStrings, but its value still reads the
     * variable env, so the variable name does not depend on that lookup.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findContent", ContentListType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                    CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(),
                    CompiledArgument.Builder(ResourceStrings.lookupStringFlagged("9731"), CompiledVariable("env")).build(),
                    CompiledArgument.Builder("locale", "en-us").build(),
                    CompiledArgument.Builder("query", CompiledVariable("query")).build(),
                ),
            ).selections(__findContent).build(),
        )
}
