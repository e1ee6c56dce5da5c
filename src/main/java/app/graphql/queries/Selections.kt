/*
 * Describes the query that finds a product's seo urls from one sku. findSkuByPartNumbers gets a
 * list holding just the sku variable and returns a list of skus. For each sku it selects the
 * parent product's seo url and canonical url.
 */
package app.graphql.queries

import app.resources.types.ProductBaseType
import app.resources.types.ProductSkuType
import app.resources.types.SeoType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

/**
 * Selections of FindProductUrlFromSku: the parent product's seo urls of the one sku asked for.
 */
object Selections {
    private val __seo: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringType.type).build(),
        CompiledField.Builder("canonicalUrl", StringType.type).build(),
    )

    private val __parentProduct: List<CompiledSelection> = listOf(
        CompiledField.Builder("seo", SeoType.type).selections(__seo).build(),
    )

    /**
     * The nesting runs sku, then parentProduct, then seo, then the two urls. Each inner list is
     * declared above the one that uses it because object properties initialize top to bottom, and
     * a reference to a later one would still be null.
     */
    private val __findSkuByPartNumbers: List<CompiledSelection> = listOf(
        CompiledField.Builder("parentProduct", ProductBaseType.type).selections(__parentProduct).build(),
    )

    /**
     * partNumbers wraps the single sku variable in a one-element list, and environment reads the
     * variable env.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("findSkuByPartNumbers", ProductSkuType.type.list()).arguments(
            listOf(
                CompiledArgument.Builder("brand", "examplebrand").build(),
                CompiledArgument.Builder("environment", CompiledVariable("env")).build(),
                CompiledArgument.Builder("partNumbers", listOf(CompiledVariable("sku"))).build(),
            )
        ).selections(__findSkuByPartNumbers).build()
    )
}
