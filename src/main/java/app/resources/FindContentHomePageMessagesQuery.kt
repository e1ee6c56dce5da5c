/*
 * Describes one GraphQL query that fetches home-page content for a brand, environment and content
 * type, shaped for Apollo Kotlin's Query interface. serializeVariables writes the three
 * constructor properties out as the operation's variables. adapter() reads the response JSON back
 * into FindContentData, and rootField() gives Apollo the compiled selections. name(), id() and
 * document() return the same name, hash and text that the companion object holds.
 */
package app.resources

import app.content.adapters.BrandEnvContentTypeAdapter
import app.content.adapters.ContentQueryAdapters3
import app.graphql.queries.ContentSearchQuery2 as ContentRootSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindContentHomePageMessagesQuery(
    val brand: String,
    val env: String,
    val contentType: String,
) : Query<FindContentHomePageMessagesQuery.FindContentData> {

    data class FindContentData(
        val findContent: FindContent?,
    ) : Query.Data {
        override fun toString(): String =
            ResourceStrings.lookupStringFlagged("7206") + findContent + ")"
    }

    data class FindContent(
        val content: Any?,
    )

    override fun name(): String =  "FindContentHomePageMessages"

    override fun id(): String =  "0822d0477039a0ffab386c2fb55257ca5acac1d018738f55e6080a7bdff53344"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<FindContentData> =
        ContentQueryAdapters3.FindContentAdapter.obj(false)

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // A shared adapter writes the variables and receives this whole query object, not separate
        // fields.
        BrandEnvContentTypeAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        val selections = ContentRootSelections.__root
        return CompiledField.Builder("data", QueryType.type)
            .selections(selections)
            .build()
    }

    companion object {
        const val OPERATION_ID: String =
            "0822d0477039a0ffab386c2fb55257ca5acac1d018738f55e6080a7bdff53344"

        const val OPERATION_NAME: String =
            "FindContentHomePageMessages"

        val OPERATION_DOCUMENT: String
            get() = """
      |query FindContentHomePageMessages(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType) { content } }
      |""".trimMargin()
    }
}
