/*
 * Defines a GraphQL query operation for the Apollo Kotlin runtime. The query looks up content by
 * brand, environment, content type and search text. The data class holds the four variables, and
 * the companion object supplies the fixed document text, ID and name. When a request is built,
 * serializeVariables writes the instance through the aliased variables adapter. adapter() turns
 * the response JSON into Data.
 */
package app.resources

import app.content.adapters.ContentSearchAdapters.FindContentAdapter
import app.content.adapters.SearchQueryInputAdapter as FindContentForSubscriptionCopyQuery_VariablesAdapter
import app.graphql.queries.FindContentQuery
import app.resources.types.QueryType
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * Each property fills the String! variable of the same name in OPERATION_DOCUMENT. env is passed
 * to the server's environment argument, so a blank value still serializes and is sent as is.
 */
data class FindContentForSubscriptionCopyQuery(
  val brand: String,
  val env: String,
  val contentType: String,
  val query: String
) : Query<FindContentForSubscriptionCopyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole instance goes to the adapter, which reads the properties from it.
    FindContentForSubscriptionCopyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindContentAdapter.obj(false)

  /**
   * The root field's name comes from StringLookup instead of a literal. Its selections are the set
   * that FindContentQuery defines.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(StringLookup.lookupStringFlagged("7190"),
          QueryType.type).selections(FindContentQuery.__root).build()

  public data class Data(
    public val findContent: FindContent?
  ) : Query.Data

  public data class FindContent(
    public val content: Any?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0c8a829e7edd20cb19c8cd5f140e3ac36ffa8c2f8f85d87dbbb4ea40b450dbcf"

    /**
     * The getter rebuilds the string on every access. ${'$'} emits a literal dollar sign so Kotlin
     * does not interpolate the GraphQL variables. locale is fixed to "en-us" in the text rather
     * than passed as a variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FindContentForSubscriptionCopy(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!, ${'$'}query: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType, query: ${'$'}query, locale: \"en-us\") { content } }"

    public const val OPERATION_NAME: String = "FindContentForSubscriptionCopy"
  }
}
