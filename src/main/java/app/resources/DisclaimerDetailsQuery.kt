/*
 * Defines a GraphQL query that asks for one content entry by brand, environment and content type.
 * Apollo sends the document text or its id, writes the three constructor values as variables
 * through ContentConfigAdapter, and reads the response into DisclaimerData through the adapter
 * from adapter().
 */
package app.resources

import app.content.adapters.ContentAdaptersAlt
import app.content.adapters.ContentConfigAdapter
import app.graphql.queries.ContentSearchQuery2 as DisclaimerDetailsSelections
import app.resources.types.QueryType

import java.io.IOException

import app.strings.StringLookup

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj


data class DisclaimerDetailsQuery(
    val brand: String,
    val env: String,
    val contentType: String
) : Query<DisclaimerDetailsQuery.DisclaimerData> {
  /**
   * Parsed response root; findContent is null whenever the server returns null for that nullable
   * field.
   */
  data class DisclaimerData(
      val findContent: DisclaimerFindContent?
  ) : Query.Data {
    override fun toString(): String = "Data(findContent=$findContent)"
  }

  /**
   * content is typed Any?, so callers must check its runtime type before using it.
   */
  data class DisclaimerFindContent(
      val content: Any?
  ) {
    override fun toString(): String = "FindContent(content=$content)"
  }

  override fun name(): String = "GetSubscriptionDisclaimerDetails"

  /**
   * Returns the same literal as OPERATION_ID, so change both together.
   */
  override fun id(): String = "cef9d9dfd43874081fe3f6e2d2ced80aca678f6a5e4693a735dd389906f21a90"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The adapter must write brand, env and contentType under the variable names declared in
   * OPERATION_DOCUMENT, because GraphQL rejects a request that lacks a non-null variable.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
  ): Unit = ContentConfigAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<DisclaimerData> = ContentAdaptersAlt.FindContentAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(DisclaimerDetailsSelections.__root).build()

  override fun toString(): String =
      "GetSubscriptionDisclaimerDetailsQuery(brand=$brand, env=$env, contentType=$contentType${StringLookup.lookupStringFlagged("7042")}"

  companion object {
    const val OPERATION_ID: String = "cef9d9dfd43874081fe3f6e2d2ced80aca678f6a5e4693a735dd389906f21a90"

    @JvmField
    val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7039")

    /**
     * ${'$'} puts a literal dollar sign inside the Kotlin template so the GraphQL variable markers
     * survive, and the getter rebuilds the string on each read.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetSubscriptionDisclaimerDetails(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType) { content } }"
  }
}
