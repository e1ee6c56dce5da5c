package app.resources

import app.strings.StringLookup
import app.content.adapters.EnvironmentInputAdapter
import app.content.adapters.FindContentAdapters4
import app.graphql.queries.PassportContentQuery
import app.resources.types.QueryType
import java.io.IOException
import s3.b_2
import s3.d_2
import s3.f0_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class GetPassportSkuContentQuery(
    val environment: String
) : k0_2<GetPassportSkuContentQuery.Data> {

    companion object {
        const val OPERATION_ID:String = "5cd6de83dbcc7a7676b712854c98222667aac31353965bf0e969305e1cd3716f"
        @JvmField
        val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7445")
        
        val OPERATION_DOCUMENT:String
            get(){
                // Brand and contentType are literals in the text, so environment is the only
                // variable. It is the only value serializeVariables has to write.
                return "query GetPassportSkuContent(\$environment: String!) { findContent(brand: \"examplebrand\", environment: \$environment, contentType: \"passport\") { content } }"
            }
    }

    data class Data(val findContent: FindContent?) : g0_2.a_2

    /**
     * content is selected with no sub-fields, so it arrives as one value of unspecified shape and
     * is kept as Any?.
     */
    data class FindContent(val content: Any?)

    override fun adapter(): b_2<GetPassportSkuContentQuery.Data> {
        return d_2.d(FindContentAdapters4.FindContentDataAdapter)
    }

    override fun document():String = OPERATION_DOCUMENT
    override fun id():String = OPERATION_ID
    override fun name():String = "GetPassportSkuContent"

    // Builds the compiled root field from the query type and its selections
    fun rootField(): j_2 {
        val type: f0_2 = QueryType.type
        val fieldName = StringLookup.lookupStringFlagged("7446")
        val builder: j_2.a_2 = j_2.a_2(fieldName, type)
        val value= PassportContentQuery.__root;
        return builder.c(value).b()
    }

    /**
     * Writing the variables can fail with IOException, which is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
        EnvironmentInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
