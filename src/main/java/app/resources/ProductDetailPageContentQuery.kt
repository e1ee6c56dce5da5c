/*
 * Defines an Apollo GraphQL query that loads one piece of page content by UID for a given
 * environment. Brand, locale, content type and UID are fixed in the query text, so environment is
 * the only variable. EnvironmentVariablesAdapter serializes that variable, and
 * ContentByUidAdapters3 parses the reply into ProductDetailPageContentData, which wraps
 * FindContentByUID. The runtime reads id, name, document and rootField to send the operation and
 * to map its response.
 */
package app.resources

import app.content.adapters.ContentByUidAdapters3
import app.content.adapters.EnvironmentVariablesAdapter
import app.graphql.queries.ProductDetailSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class ProductDetailPageContentQuery(
    val environment: String,
) : Query<ProductDetailPageContentQuery.ProductDetailPageContentData> {

    /**
     * Reads the literal hash constant, unlike name(), which returns a literal rather than the
     * looked-up OPERATION_NAME.
     */
    override fun id(): String = OPERATION_ID

    override fun name(): String = "GetProductDetailPageContent"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<ProductDetailPageContentData> = ContentByUidAdapters3.FindContentByUidDataAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        EnvironmentVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field name comes from a string lookup rather than a literal.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(ResourceStrings.lookupStringFlagged("7477"), QueryType.type)
        .selections(ProductDetailSelections.__root)
        .build()

    // Printed under the GraphQL operation's name
    override fun toString(): String = "GetProductDetailPageContentQuery(environment=$environment)"

    /**
     * content is untyped, so callers must inspect or cast it before use.
     */
    data class FindContentByUID(
        val content: Any?,
    )

    data class ProductDetailPageContentData(val findContentByUID: FindContentByUID?) : Query.Data {
        /**
         * The output is built from a literal prefix, the nested object's string, and a looked-up
         * suffix.
         */
        override fun toString(): String =
            "Data(findContentByUID=" + findContentByUID + ResourceStrings.lookupStringFlagged("7470")
    }


    companion object {
        const val OPERATION_ID = "190293073371ae7b85f48d17f6b45b8c215491251470428b7c02af6fcc8e23b3"

        @JvmField
        val OPERATION_NAME: String = ResourceStrings.lookupStringFlagged("7476")

        /**
         * The getter rebuilds the same text on each access; only $environment is required.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetProductDetailPageContent(\$environment: String!) { findContentByUID(brand: \"samplebrand\", environment: \$environment, locale: \"en-us\", contentType: \"homepage\", uid: \"bltdde3092a4d688cff\") { content } }"
    }

}
