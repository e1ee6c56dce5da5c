/*
 * Defines a GraphQL query that asks for one localized content entry by brand, environment, content
 * type and locale. Apollo sends the document or its id, writes the four constructor values as
 * variables through ContextInputAdapter, and reads the response into LegalDetailsData through the
 * adapter from adapter(). rootField() links that response to the ContentSearchQuery selection
 * tree.
 */
package app.resources

import app.content.adapters.ContextInputAdapter
import app.content.adapters.TypenameFindContentAdapters
import app.graphql.queries.ContentSearchQuery
import app.resources.types.QueryType

import java.io.IOException

import app.strings.StringLookup

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj


data class LegalDetailsQuery(
    val brand: String,
    val env: String,
    val contentType: String,
    val locale: String
) : Query<LegalDetailsQuery.LegalDetailsData> {
  /**
   * Parsed response root; findContent is null when the server returns null for it.
   */
  data class LegalDetailsData(
      val findContent: LegalDetailsFindContent?
  ) : Query.Data {
    override fun toString(): String =
        "Data(findContent=$findContent${StringLookup.lookupStringFlagged("7774")}"
  }

  /**
   * __typename is non-null here, so the document must keep selecting __typename next to content or
   * parsing has no value for it.
   */
  data class LegalDetailsFindContent(
      val content: Any?,
      val __typename: String
  ) {
    override fun toString(): String =
        "FindContent(content=$content, __typename=$__typename${StringLookup.lookupStringFlagged("7000")}"
  }

  override fun name(): String = "GetSubscriptionCheckoutLegalDetails"

  /**
   * Returns the same literal as OPERATION_ID, so change both together.
   */
  override fun id(): String = "860d88970412763fdbae526e030823155e0f9ea93aeb5702ffbcdaa52b3fd442"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * All four properties, locale included, must be written under the names declared in
   * OPERATION_DOCUMENT, since each variable there is a non-null String.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
  ): Unit = ContextInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The adapter builds LegalDetailsData from the findContent object, including its content and
   * __typename fields.
   */
  override fun adapter(): Adapter<LegalDetailsData> = TypenameFindContentAdapters.TypenameFindContentDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(StringLookup.lookupStringFlagged("7017"), QueryType.type).selections(ContentSearchQuery.__root).build()

  override fun toString(): String =
      "GetSubscriptionCheckoutLegalDetailsQuery(brand=$brand, env=$env${StringLookup.lookupStringFlagged("7018")}$contentType, locale=$locale)"

  companion object {
    const val OPERATION_ID: String = "860d88970412763fdbae526e030823155e0f9ea93aeb5702ffbcdaa52b3fd442"

    const val OPERATION_NAME: String = "GetSubscriptionCheckoutLegalDetails"

    /**
     * ${'$'} puts a literal dollar sign inside the Kotlin template so the GraphQL variable markers
     * reach the server, and the getter rebuilds the text on each read.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetSubscriptionCheckoutLegalDetails(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!, ${'$'}locale: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType, locale: ${'$'}locale) { content __typename } }"
  }
}
