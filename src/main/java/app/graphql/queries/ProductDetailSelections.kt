/*
 * Describes the product detail page content query: findContentByUID with a fixed brand, content
 * type, locale and entry uid, so only the environment variable changes between calls. It selects
 * the entry's content JSON.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selections of GetProductDetailPageContent.
 */
object ProductDetailSelections {
    private val __findContentByUID: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", JsonType.type).build(),
    )

    /**
     * The uid literal pins the one content entry fetched. Loading a different entry means editing
     * this string, since no variable feeds it.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
            listOf(
                CompiledArgument.Builder("brand", "samplebrand").build(),
                CompiledArgument.Builder("contentType", "homepage").build(),
                CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                CompiledArgument.Builder("locale", "en-us").build(),
                CompiledArgument.Builder("uid", "bltdde3092a4d688cff").build(),
            )
        ).selections(__findContentByUID).build()
    )
}
