/*
 * Defines an Apollo Kotlin query that takes only an environment string and returns a brand and
 * untyped content from findContentByUID. The brand, locale, content type and uid arguments are
 * fixed in the document text, so only environment varies from call to call. Apollo serializes that
 * one variable, sends the document or id(), and decodes the reply through adapter() into Data.
 */
package app.resources

import app.content.adapters.ContentQueryAdapters5
import app.content.adapters.EnvironmentAdapter
import app.graphql.queries.ContentByUidWithContentTypeQuery
import app.resources.types.QueryType
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetSympathyProductListingPageContentQuery(val environment: String) :
    Query<GetSympathyProductListingPageContentQuery.Data> {
    data class Data(val findContentByUID: FindContentByUID?) : Query.Data

    /**
     * Both fields are nullable, and content is Any? because the document selects it with no
     * sub-fields.
     */
    data class FindContentByUID(val brand: String?, val content: Any?)

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "GetSympathyProductListingPageContent"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the single variable that OPERATION_DOCUMENT declares, $environment.
        EnvironmentAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return ContentQueryAdapters5.FindContentByUidAdapter.obj()
    }

    /**
     * Selections come from ContentByUidWithContentTypeQuery.__root rather than being defined here.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                StringLookup.lookupStringFlagged("7099"),
                QueryType.type
            )
            .selections(ContentByUidWithContentTypeQuery.__root)
            .build()
    }

    companion object {
        const val OPERATION_ID =
            "89bf4b25362475518f57f043ebc3d4e48daef9be371df8799af11cc1848b7725"

        @JvmField
        val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7098")

        /**
         * Editing any hardcoded argument changes which entry every caller fetches, and
         * OPERATION_ID should be kept in step with this text.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetSympathyProductListingPageContent(${'$'}environment: String!) { findContentByUID(brand: \"celebrations\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"homepage\", uid: \"blt839a3ebd3f5191f4\") { brand content } }"
    }
}
