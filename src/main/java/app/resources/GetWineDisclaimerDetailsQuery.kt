/*
 * Defines an Apollo query that asks the content service for marketing-spot content for a given
 * brand and environment. Apollo calls document() for the query text, serializeVariables() to write
 * the variables, and adapter() to parse the response into Data, whose findContent holds untyped
 * content. The content type, title filter and locale are fixed inside the document, so only brand
 * and env change from one call to the next.
 */
package app.resources

import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.adapters.BrandEnvAdapter
import app.content.adapters.ContentAdapters
import app.graphql.queries.MarketingSpotsContentQuery
import app.resources.types.QueryType

data class GetWineDisclaimerDetailsQuery(
    val brand: String,
    val env: String
) : Query<GetWineDisclaimerDetailsQuery.Data> {

    override fun adapter(): Adapter<Data> {
        return ContentAdapters.FindContentAdapter.obj()
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes this instance's brand and env as variables; GraphQL needs them to fill the $brand
        // and $env placeholders declared in the document.
        BrandEnvAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String {
        return StringLookup.lookupStringFlagged("7322")
    }

    override fun name(): String = "GetWineDisclaimerDetails"

    /**
     * The root selection set comes from MarketingSpotsContentQuery rather than being built here,
     * so both queries share one compiled field tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryType.type,
    ).selections(MarketingSpotsContentQuery.__root).build()

    data class Data(
        val findContent: FindContent?
    ) : Query.Data

    /**
     * content is left untyped, so callers must cast or inspect whatever structure the adapter
     * produces.
     */
    data class FindContent(
        val content: Any?
    )

    override fun toString(): String =
        StringLookup.lookupStringFlagged("7323") + brand + ", env=" + env + ")"

    companion object {
        /**
         * The getter is recomputed on each access, and the escaped query argument is a JSON string
         * literal embedded inside the GraphQL string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetWineDisclaimerDetails(\$brand: String!, \$env: String!) { findContent(brand: \$brand, environment: \$env, contentType: \"marketing_spots\", query: \"{\\\"title\\\" : \\\"Wine Disclaimer Details\\\"}\", locale: \"en-us\") { content } }"

        const val OPERATION_ID: String =
            "18f787b4b0c76b8c3756aa79194e31fea4a6ebfce514fac3dadb3bb04c88b7e8"

        @JvmField
        val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7321")
    }
}
