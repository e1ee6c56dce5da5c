/*
 * Builds the selection tree for one content entry fetched through findContentByUID. It selects a
 * nullable string field named through ResourceStrings and the content field.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection

object ContentByUidWithContentTypeQuery {
    private val __findContentByUID: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9624"), StringType.type).build(),
            CompiledField.Builder("content", JsonType.type).build(),
        )

    /**
     * Unlike ContentByUidQuery, the uid argument here is a fixed value from ResourceStrings rather
     * than a variable. That leaves environment as the only value a caller supplies. Every other
     * argument is set once when the object initialises.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(ResourceStrings.lookupStringFlagged("9624"), "celebrations").build(),
                    CompiledArgument.Builder("contentType", ResourceStrings.lookupStringFlagged("9625")).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("locale", "en-us").build(),
                    CompiledArgument.Builder("uid", ResourceStrings.lookupStringFlagged("9626")).build(),
                ),
            ).selections(__findContentByUID).build(),
        )
}
