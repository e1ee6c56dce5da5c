/*
 * Describes the product listing page content query: findContentByUID with a fixed brand, content
 * type, locale and uid. Only environment comes from a variable, and it selects both the brand and
 * the content of the entry.
 */
package app.graphql.queries

import app.resources.types.ContentEntryType
import app.resources.types.JsonType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selections of GetProductListingPageContent.
 */
object ProductListingQuerySelections {
    /**
     * Unlike the detail page query, this one selects the entry's brand string alongside its
     * content JSON.
     */
    private val __findContentByUID: List<CompiledSelection> = listOf(
        CompiledField.Builder("brand", StringType.type).build(),
        CompiledField.Builder("content", JsonType.type).build(),
    )

    /**
     * Only environment is a variable; the other four arguments are literals.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("findContentByUID", ContentEntryType.type).arguments(
            listOf(
                CompiledArgument.Builder("brand", "celebrations").build(),
                CompiledArgument.Builder("contentType", "homepage").build(),
                CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                CompiledArgument.Builder("locale", "en-us").build(),
                CompiledArgument.Builder("uid", "blt53ab8331f11708c6").build(),
            )
        ).selections(__findContentByUID).build()
    )
}
