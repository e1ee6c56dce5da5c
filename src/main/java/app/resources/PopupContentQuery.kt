/*
 * Describes the GraphQL query that loads product popup content for the Apollo client, built on the
 * same pattern as FindContentByQuery but with three variables and no content type.
 * ConfigVariablesAdapter writes the variables, and FindContentRootAdapter parses the response into
 * Data. name() and id() return literals, while the companion's OPERATION_NAME and
 * OPERATION_DOCUMENT are decoded through StringLookup.
 */
package app.resources

import app.strings.StringLookup
import app.content.adapters.ConfigVariablesAdapter
import app.content.adapters.FindContentRootAdapter
import app.graphql.queries.GetProductPopupContentSelections
import app.resources.types.QueryType
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * GraphQL query that loads the content shown in a product popup.
 */
data class PopupContentQuery(
    val brand: String,
    val environment: String,
    val query: String
) : Query<PopupContentQuery.Data> {
    override fun name(): String {
        // This returns a literal instead of OPERATION_NAME, so the two names are not tied to each
        // other.
        return "GetProductPopupContent"
    }

    override fun id(): String {
        // This literal repeats OPERATION_ID, so a change to one must be copied to the other.
        return "a8bf009f892ef24bcc56b86c83c28d0de37113e9c8147114526ca21cadf265a3"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun adapter(): Adapter<Data> {
        return FindContentRootAdapter.FindContentData.obj()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ConfigVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String = "GetProductPopupContentQuery(" +
            "brand=${brand}, " +
            "environment=${environment}, " +
            "query=${query}" +
            StringLookup.decode("7680")


    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            "data",
            QueryType.type
        ).selections(GetProductPopupContentSelections.__root).build()
    }

    data class Data(
        val findContent: FindContent?
    ) : Query.Data {
        override fun toString(): String = "Data(findContent=" + findContent + ")"
    }

    data class FindContent(
        val content: Any?
    )

    companion object {
        const val OPERATION_ID: String =
            "a8bf009f892ef24bcc56b86c83c28d0de37113e9c8147114526ca21cadf265a3"
        @JvmField
        val OPERATION_NAME = StringLookup.decode("7677")
        /**
         * This getter decodes on every access, so each document() call decodes the text again.
         */
        val OPERATION_DOCUMENT: String
            get() = StringLookup.decode("7641")
    }
}
