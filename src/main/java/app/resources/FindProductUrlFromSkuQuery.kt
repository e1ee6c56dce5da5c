/*
 * Builds an Apollo GraphQL query that looks up the SEO URLs of the parent product for one SKU in a
 * given environment. The Query overrides give the Apollo runtime the operation name, document, id,
 * variable writer and response adapter. The nested data classes mirror the query's selection set,
 * and every level is nullable.
 */
package app.resources

import app.content.adapters.EnvSkuInputAdapter
import app.content.adapters.SkuAdapters
import app.graphql.queries.Selections
import app.resources.types.QueryType
import app.strings.jbf6758ac
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindProductUrlFromSkuQuery(
    val env: String,
    val sku: String,
) : Query<FindProductUrlFromSkuQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    /**
     * Response parsing is handed to SkuAdapters.FindSkuByPartNumbersAdapter through obj(), so that
     * adapter's output shape must match Data.
     */
    override fun adapter(): Adapter<Data> = SkuAdapters.FindSkuByPartNumbersAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes env and sku as the variables object, so their names must match $env and $sku in
        // the document.
        EnvSkuInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(jbf6758ac.k304859ae("7595"), QueryType.type)
            .selections(Selections.__root)
            .build()

    data class Data(
        val findSkuByPartNumbers: List<FindSkuByPartNumber?>?,
    ) : Query.Data

    data class FindSkuByPartNumber(
        val parentProduct: ParentProduct?,
    )

    data class ParentProduct(
        val seo: Seo?,
    )

    data class Seo(
        val url: String?,
        val canonicalUrl: String?,
    )

    companion object {
        /**
         * Identifies this operation when persisted queries send the id instead of the document
         * text.
         */
        const val OPERATION_ID = "d6cd87068a59a3c4ef31075b8be2329dd19bb14fa57d4c2ef38028c3bacf84b1"

        const val OPERATION_NAME = "FindProductUrlFromSku"

        val OPERATION_DOCUMENT: String
            get() =
                """
                query FindProductUrlFromSku(${'$'}env: String!, ${'$'}sku: String!) { findSkuByPartNumbers(brand: "examplebrand", environment: ${'$'}env, partNumbers: [${'$'}sku]) { parentProduct { seo { url canonicalUrl } } } }
                """.trimIndent()
    }
}
