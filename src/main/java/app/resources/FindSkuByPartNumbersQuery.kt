/*
 * Describes the GraphQL query that looks up SKUs by a list of part numbers within one brand and
 * environment, shaped for Apollo Kotlin's Query interface. serializeVariables writes brand,
 * environment and partNumbers as the operation's variables. adapter() parses the response into
 * FindSkuData, which holds a nullable list of nullable SkuItem entries. rootField() supplies the
 * compiled selection tree. The name, hash and text returned by name(), id() and document() match
 * the companion constants.
 */
package app.resources

import app.content.adapters.PartNumbersInputAdapter
import app.content.adapters.SkuLookupAdapters
import app.graphql.queries.SkuByPartNumbersQuery
import app.resources.types.QueryType
import app.strings.ResourceStrings
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindSkuByPartNumbersQuery(
    val brand: String,
    val environment: String,
    val partNumbers: List<String>,
) : Query<FindSkuByPartNumbersQuery.FindSkuData> {

    data class FindSkuData(
        val findSkuByPartNumbers: List<SkuItem?>?,
    ) : Query.Data {
        override fun toString(): String =
            "Data(findSkuByPartNumbers=" + findSkuByPartNumbers + ResourceStrings.lookupStringFlagged("7674")
    }

    data class SkuItem(
        val id: String?,
        val countries: List<String?>?,
        val isInternational: Boolean?,
        val __typename: String,
    ) {
        override fun toString(): String =
            ResourceStrings.lookupStringFlagged("7693") + id + ", countries=" + countries +
                ", isInternational=" + isInternational + ", __typename=" + __typename + ")"
    }

    override fun name(): String =  "FindSkuByPartNumbers"

    override fun id(): String =  "978d823c815ea58767b32e868ea417798a0451664969ed6b8c69807e0f298164"

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<FindSkuData> =
        SkuLookupAdapters.SkuLookupDataAdapter.obj(false)

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // A shared adapter given this query object writes all three variables.
        PartNumbersInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        val selections = SkuByPartNumbersQuery.__root
        return CompiledField.Builder("data", QueryType.type)
            .selections(selections)
            .build()
    }

    companion object {
        const val OPERATION_ID: String =
            "978d823c815ea58767b32e868ea417798a0451664969ed6b8c69807e0f298164"

        const val OPERATION_NAME: String =
            "FindSkuByPartNumbers"

        val OPERATION_DOCUMENT: String
            get() = """
      |query FindSkuByPartNumbers(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}partNumbers: [String]!) { findSkuByPartNumbers(brand: ${'$'}brand, environment: ${'$'}environment, partNumbers: ${'$'}partNumbers) { id countries isInternational __typename } }
      |""".trimMargin()
    }
}
