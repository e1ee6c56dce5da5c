/*
 * Defines a GraphQL query that fetches the raw content for a given brand, environment and content
 * type. The three constructor values are written out as the query variables by serializeVariables.
 * The server's JSON reply is turned into a Data holding an optional FindContent through the
 * adapter. document(), id() and name() give the query text and identity that are sent with the
 * request, and rootField() gives the selection set for the response.
 */
package app.resources

import app.content.adapters.ContentTypeInputAdapter
import app.content.adapters.FindContentQueryAdapter
import app.graphql.queries.ContentSearchQuery2
import app.resources.types.QueryType
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindContentCAProductMessagingQuery(
  val brand: String,
  val env: String,
  val contentType: String,
) : Query<FindContentCAProductMessagingQuery.Data> {
  /**
   * Wrapping the shared adapter with obj() parses the reply's data object into Data, so its field
   * layout must match Data and FindContent below.
   */
  override fun adapter(): Adapter<Data> = FindContentQueryAdapter.DataAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = "FindContentCAProductMessaging"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ContentSearchQuery2.__root)
        .build()

  /**
   * The adapter has to write variables named brand, env and contentType to match the document,
   * where env is passed as the server's environment argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ContentTypeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String =
    "FindContentCAProductMessagingQuery(brand=" + brand + ", env=" + env + ", contentType=" + contentType +
      ResourceStrings.lookupStringFlagged("7084")

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data

  /**
   * content is typed Any? because the document selects it with no subfields, so its runtime shape
   * depends on how the adapter parses it.
   */
  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "f8e6cae8b2ce536c7bf8abe068afcf0001f6ff4b42692d5fa584d09e95dade8c"

    @JvmField
    val OPERATION_NAME: String = ResourceStrings.lookupStringFlagged("7081")

    /**
     * The getter rebuilds the string on each access, and OPERATION_ID is a separate constant that
     * is not derived from this text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindContentCAProductMessaging(\$brand: String!, \$env: String!, \$contentType: String!) { findContent(brand: \$brand, environment: \$env, contentType: \$contentType) { content } }"
  }
}
