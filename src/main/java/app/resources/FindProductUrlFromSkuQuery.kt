package app.resources

import app.content.adapters.EnvSkuInputAdapter
import app.content.adapters.SkuAdapters
import app.graphql.queries.Selections
import app.resources.types.QueryType
import app.strings.jbf6758ac
import java.io.IOException
import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class FindProductUrlFromSkuQuery(
    val env: String,
    val sku: String,
) : k0_2<FindProductUrlFromSkuQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun adapter(): b_2<Data> = SkuAdapters.FindSkuByPartNumbersAdapter.d()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: s_2,
    ) {
        // env and sku are non-null here, matching the String! variables.
        EnvSkuInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): j_2 =
        j_2.a_2(jbf6758ac.k304859ae("7595"), QueryType.type)
            .c(Selections.__root)
            .b()

    /**
     * Every level is nullable, so a URL is reachable only when the list, parentProduct and seo are
     * all non-null; an empty list yields no URL.
     */
    data class Data(
        val findSkuByPartNumbers: List<FindSkuByPartNumber>?,
    ) : g0_2.a_2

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
        const val OPERATION_ID = "d6cd87068a59a3c4ef31075b8be2329dd19bb14fa57d4c2ef38028c3bacf84b1"

        const val OPERATION_NAME = "FindProductUrlFromSku"

        /**
         * Only env and sku vary: the brand is fixed in the query text, and sku is sent as a
         * one-item partNumbers list.
         */
        val OPERATION_DOCUMENT: String
            get() =
                """
                query FindProductUrlFromSku(${'$'}env: String!, ${'$'}sku: String!) { findSkuByPartNumbers(brand: "examplebrand", environment: ${'$'}env, partNumbers: [${'$'}sku]) { parentProduct { seo { url canonicalUrl } } } }
                """.trimIndent()
    }
}
