/*
 * Describes one GraphQL query for the Apollo client. It holds four string variables and reports a
 * fixed name, id and document text. serializeVariables passes the whole instance to
 * ContentQueryInputAdapter, which writes the variables. Responses are parsed through
 * ContentQueryDataAdapter into Data, which wraps a nullable FindContent whose content has no fixed
 * type.
 */
package app.resources

import app.strings.StringLookup
import app.content.adapters.ContentQueryAdapters
import app.content.adapters.ContentQueryInputAdapter
import app.graphql.queries.FindContentQuery2
import app.resources.types.QueryType
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * GraphQL query that finds content by brand, environment, content type and query text.
 */
data class FindContentByQuery(
    val brand: String,
    val env: String,
    val contentType: String,
    val query: String
) : Query<FindContentByQuery.Data> {
    override fun name(): String {
        return OPERATION_NAME
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter so that it reads and writes the Data fields inside one
        // JSON object.
        return ContentQueryAdapters.ContentQueryDataAdapter.obj()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter gets this whole instance and reads its four fields itself, so any added
        // variable must also be written there.
        ContentQueryInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        // The label between env and contentType comes from StringLookup and is decoded again on
        // every call.
        return (("FindContentByQuery(brand=$brand, env=$env" + StringLookup.decode("7036")) + contentType) + ", query=$query)"
    }


    /**
     * The root field name comes from StringLookup, and its selections come from FindContentQuery2,
     * not from OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            StringLookup.decode("7035"),
            QueryType.type
        ).selections(FindContentQuery2.__root).build()
    }

    data class Data(
        val findContent: FindContent?
    ) : Query.Data {
        override fun
                toString(): String {
            return StringLookup.decode("7014") + findContent + ")"
        }
    }

    /**
     * content is typed Any?, so the caller must check or cast the value the adapter produced.
     */
    data class FindContent(
        val content: Any?
    )

    companion object {
        const val OPERATION_ID: String =
            "deccf4b12860775ed75b1829f9955ed465a61be1f055d653803b429b93cc46a4"
        const val OPERATION_NAME: String = "FindContentByQuery"
        /**
         * The $env variable is passed to the environment argument, and locale is always sent as
         * "en-us" whatever the variables hold.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindContentByQuery(\$brand: String!, \$env: String!, \$contentType: String!, \$query: String!) { findContent(brand: \$brand, environment: \$env, contentType: \$contentType, query: \$query, locale: \"en-us\") { content } }"

    }
}
