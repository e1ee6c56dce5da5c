/*
 * Defines a GraphQL query that fetches one content entry by UID for a given environment through
 * Apollo. Only environment and uid are variables, and EnvUidAdapter writes them. The
 * FindContentByUidAdapter maps the response into Data, where findContentByUID is nullable and its
 * content is left untyped.
 */
package app.resources

import app.content.adapters.EnvUidAdapter
import app.content.adapters.ContentByUidQueryAdapters
import app.graphql.queries.ContentByUidQuery as GetShopSubscriptionFAQsSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetShopSubscriptionFAQsQuery(
  val environment: String,
  val uid: String,
) : Query<GetShopSubscriptionFAQsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EnvUidAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ContentByUidQueryAdapters.FindContentByUidAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      ResourceStrings["7758"], QueryType.type).selections(
      GetShopSubscriptionFAQsSelections.__root).build()
  }

  data class Data(
    val findContentByUID: FindContentByUID?,
  ) : Query.Data

  data class FindContentByUID(
    val content: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5217be0f7fe96eeedeff642be701dda95fd27d55fb7370f7ecceb75e279b0d8c"

    /**
     * Brand, locale and contentType are hard-coded in the document text, so changing them changes
     * the operation itself rather than its variables. Each ${'$'} produces a literal dollar sign
     * in front of a GraphQL variable name.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetShopSubscriptionFAQs(${'$'}environment: String!, ${'$'}uid: String!) { findContentByUID(brand: \"celebrations\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"menu_link_group\", uid: ${'$'}uid) { content } }"

    public const val OPERATION_NAME: String = "GetShopSubscriptionFAQs"
  }
}
