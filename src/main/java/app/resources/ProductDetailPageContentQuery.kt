package app.resources

import app.content.adapters.ContentByUidAdapters3
import app.content.adapters.EnvironmentVariablesAdapter
import app.graphql.queries.ProductDetailSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class ProductDetailPageContentQuery(
    val environment: String,
) : k0_2<ProductDetailPageContentQuery.ProductDetailPageContentData> {

    override fun id(): String = OPERATION_ID

    override fun name(): String = "GetProductDetailPageContent"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): b_2<ProductDetailPageContentData> = ContentByUidAdapters3.FindContentByUidDataAdapter.d()

    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
        // Writes the environment variable through the adapter. An IOException from the writer
        // reaches the caller.
        EnvironmentVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): j_2 = j_2.a_2(ResourceStrings.lookupStringFlagged("7477"), QueryType.type)
        .c(ProductDetailSelections.__root)
        .b()

    // Printed under the GraphQL operation's name
    override fun toString(): String = "GetProductDetailPageContentQuery(environment=$environment)"

    data class FindContentByUID(
        val content: Any?,
    )

    /**
     * findContentByUID is nullable and its content is an untyped Any?, so callers must check both
     * before use.
     */
    data class ProductDetailPageContentData(val findContentByUID: FindContentByUID?) : g0_2.a_2 {
        override fun toString(): String =
            "Data(findContentByUID=" + findContentByUID + ResourceStrings.lookupStringFlagged("7470")
    }


    companion object {
        const val OPERATION_ID = "190293073371ae7b85f48d17f6b45b8c215491251470428b7c02af6fcc8e23b3"

        @JvmField
        val OPERATION_NAME: String = ResourceStrings.lookupStringFlagged("7476")

        /**
         * Rebuilt on every read. Brand, locale, content type and uid are fixed in the text, so
         * environment is the only value a caller can change.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetProductDetailPageContent(\$environment: String!) { findContentByUID(brand: \"samplebrand\", environment: \$environment, locale: \"en-us\", contentType: \"homepage\", uid: \"bltdde3092a4d688cff\") { content } }"
    }

}
