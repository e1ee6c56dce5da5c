package app.resources

import app.strings.StringLookup
import app.content.adapters.ContentQueryAdapters
import app.content.adapters.ContentQueryInputAdapter
import app.graphql.queries.FindContentQuery2
import app.resources.types.QueryType
import java.io.IOException
import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * GraphQL query that finds content by brand, environment, content type and query text.
 */
data class FindContentByQuery(
    val brand: String,
    val env: String,
    val contentType: String,
    val query: String
) : k0_2<FindContentByQuery.Data> {
    override fun name(): String {
        return OPERATION_NAME
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun adapter(): b_2<Data> {
        return ContentQueryAdapters.Data.d()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
        // Variables are written from this instance's properties, and an IOException raised by the
        // writer propagates to the caller.
        ContentQueryInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return (("FindContentByQuery(brand=$brand, env=$env" + StringLookup.decode("7036")) + contentType) + ", query=$query)"
    }


    fun rootField(): j_2 {
        return j_2.a_2(
            StringLookup.decode("7035"),
            QueryType.type
        ).c(FindContentQuery2.__root).b()
    }

    /**
     * findContent may be null, so callers must check it before reading content.
     */
    data class Data(
        val findContent: FindContent?
    ) : g0_2.a_2 {
        override fun
                toString(): String {
            return StringLookup.decode("7014") + findContent + ")"
        }
    }

    /**
     * content is typed Any?, so its shape is left to whoever reads it.
     */
    data class FindContent(
        val content: Any?
    )

    companion object {
        const val OPERATION_ID: String =
            "deccf4b12860775ed75b1829f9955ed465a61be1f055d653803b429b93cc46a4"
        const val OPERATION_NAME: String = "FindContentByQuery"
        /**
         * The locale is fixed to "en-us" inside the document rather than passed as a variable. The
         * env property is sent as $env and bound to the environment argument.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindContentByQuery(\$brand: String!, \$env: String!, \$contentType: String!, \$query: String!) { findContent(brand: \$brand, environment: \$env, contentType: \$contentType, query: \$query, locale: \"en-us\") { content } }"

    }
}
