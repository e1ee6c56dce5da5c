/*
 * Describes a GraphQL query for delete-account content in one environment. Brand and content type
 * are fixed in the document text, so environment is the only variable, written by
 * EnvironmentInputAdapter2. FindContentResultAdapter.DataAdapter parses the reply into Data, which
 * holds a nullable FindContent whose content is untyped.
 */
package app.resources

import app.content.adapters.EnvironmentInputAdapter2
import app.content.adapters.FindContentResultAdapter
import app.graphql.queries.RootSelections
import app.resources.types.QueryType
import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetDeleteAccountContentQuery(
  val environment: String,
) : Query<GetDeleteAccountContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = "GetDeleteAccountContent"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = FindContentResultAdapter.DataAdapter.obj(false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(StringLookup.lookupStringFlagged("7111"), QueryType.type)
        .selections(RootSelections.__root)
        .build()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EnvironmentInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data {
    /**
     * A literal closing parenthesis follows the looked-up prefix and the FindContent value.
     */
    override fun toString(): String = "${StringLookup.lookupStringFlagged("7100")}$findContent)"
  }

  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "0094ed95fb6ea67a106950c10b0a8b9ee046fefb5cf0b855ac5a9fb1df8e64b6"

    @JvmField
    val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7110")

    /**
     * The escaped \$ keeps $environment as a GraphQL variable rather than a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetDeleteAccountContent(\$environment: String!) { findContent(brand: \"global\", environment: \$environment, contentType: \"apps_delete_account\") { content } }"
  }
}
