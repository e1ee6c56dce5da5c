/*
 * Defines an Apollo GraphQL query that loads passport content for one environment, with brand and
 * content type fixed in the document text. Only environment is a variable, serialized by
 * EnvironmentInputAdapter, and the response is read by FindContentAdapters4.FindContentDataAdapter
 * into Data. rootField pairs QueryType with PassportContentQuery's selection set.
 */
package app.resources

import app.strings.StringLookup
import app.content.adapters.EnvironmentInputAdapter
import app.content.adapters.FindContentAdapters4
import app.graphql.queries.PassportContentQuery
import app.resources.types.QueryType
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetPassportSkuContentQuery(
    val environment: String
) : Query<GetPassportSkuContentQuery.Data> {

    companion object {
        const val OPERATION_ID:String = "5cd6de83dbcc7a7676b712854c98222667aac31353965bf0e969305e1cd3716f"
        @JvmField
        val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7445")
        
        val OPERATION_DOCUMENT:String
            get(){
                // Brand and contentType are literals here, so changing them means editing this
                // string, not constructing the query with different values.
                return "query GetPassportSkuContent(\$environment: String!) { findContent(brand: \"examplebrand\", environment: \$environment, contentType: \"passport\") { content } }"
            }
    }

    data class Data(val findContent: FindContent?) : Query.Data

    /**
     * content is typed Any? because the document selects it without subfields, so callers must
     * inspect its runtime shape themselves.
     */
    data class FindContent(val content: Any?)

    override fun adapter(): Adapter<GetPassportSkuContentQuery.Data> {
        return FindContentAdapters4.FindContentDataAdapter.obj()
    }

    override fun document():String = OPERATION_DOCUMENT
    override fun id():String = OPERATION_ID
    override fun name():String = "GetPassportSkuContent"

    // Builds the compiled root field from the query type and its selections
    override fun rootField(): CompiledField {
        val type: ObjectType = QueryType.type
        val fieldName = StringLookup.lookupStringFlagged("7446")
        val builder: CompiledField.Builder = CompiledField.Builder(fieldName, type)
        // The selections attached here must match the fields requested in OPERATION_DOCUMENT.
        val value= PassportContentQuery.__root;
        return builder.selections(value).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This instance is passed in so the adapter can write its single environment property as
        // the variables object.
        EnvironmentInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
