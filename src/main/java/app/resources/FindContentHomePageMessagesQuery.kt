package app.resources

import app.content.adapters.BrandEnvContentTypeAdapter
import app.resources.adapter.ContentQueryAdapters
import app.graphql.queries.ContentRootSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class FindContentHomePageMessagesQuery(
    val brand: String,
    val env: String,
    val contentType: String,
) : k0_2<FindContentHomePageMessagesQuery.FindContentData> {

    data class FindContentData(
        val findContent: FindContent?,
    ) : g0_2.a_2 {
        override fun toString(): String =
            ResourceStrings.lookupStringFlagged("7206") + findContent + ")"
    }

    /**
     * The document selects content with no sub-fields, so its value is kept untyped as Any?.
     */
    data class FindContent(
        val content: Any?,
    )

    /**
     * Must match OPERATION_NAME and the operation name inside the document.
     */
    override fun name(): String =  "FindContentHomePageMessages"

    /**
     * Must stay identical to OPERATION_ID.
     */
    override fun id(): String =  "0822d0477039a0ffab386c2fb55257ca5acac1d018738f55e6080a7bdff53344"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): b_2<FindContentData> =
        d_2.d(ContentQueryAdapters.Data, false)

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: s_2,
    ) {
        // The variables written here must match the document's $brand, $env and $contentType, all
        // non-null Strings.
        BrandEnvContentTypeAdapter.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): j_2 {
        val selections = ContentRootSelections.__root
        return j_2.a_2("data", QueryType.type)
            .c(selections)
            .b()
    }

    companion object {
        const val OPERATION_ID: String =
            "0822d0477039a0ffab386c2fb55257ca5acac1d018738f55e6080a7bdff53344"

        const val OPERATION_NAME: String =
            "FindContentHomePageMessages"

        /**
         * The variable is $env but the argument is environment. ${'$'} emits a literal dollar so
         * Kotlin does not interpolate, and the getter rebuilds the string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() = """
      |query FindContentHomePageMessages(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType) { content } }
      |""".trimMargin()
    }
}
