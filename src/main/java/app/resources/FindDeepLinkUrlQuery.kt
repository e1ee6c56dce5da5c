/*
 * Apollo query that looks up a deep-link URL for a brand, environment and path. Apollo calls
 * document, name and id to send the operation, and serializeVariables to write the three
 * constructor values through ConfigInputAdapter2. It then calls adapter to parse the response into
 * FindDeepLinkUrlData, which holds an optional FindUrl that in turn holds an optional Vanity.
 */
package app.resources

import app.resources.types.QueryType
import com.apollographql.apollo3.api.obj
import app.strings.jbf6758ac

/**
 * Finds deeplink urls
 */
data class FindDeepLinkUrlQuery(
  val brand: String,
  val environment: String,
  val path: String
) : com.apollographql.apollo3.api.Query<FindDeepLinkUrlQuery.FindDeepLinkUrlData> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): com.apollographql.apollo3.api.Adapter<FindDeepLinkUrlData> =
      app.content.adapters.UrlAdapters.FindUrlAdapter.obj()

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit =
      app.content.adapters.ConfigInputAdapter2.toJson(writer, customScalarAdapters, this)

  /**
   * Starts the field tree at "data" on the query type and reuses the selection set of
   * UrlLookupQuery instead of declaring its own.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder("data",
      QueryType.type) .selections(app.graphql.queries.UrlLookupQuery.__root)
      .build()

  /**
   * Every field down this tree is nullable, so callers must check findURL, vanity and url before
   * building a link.
   */
  data class FindDeepLinkUrlData(
    val findURL: FindUrl?
  ) : com.apollographql.apollo3.api.Query.Data

  data class FindUrl(
    val code: String?,
    val type: String?,
    val vanity: Vanity?
  )

  data class Vanity(
    val url: String?,
    val redirectType: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "11d41ceda44cf2ce4c90ad69244cbccd30d5ab813fa2db817341fc5b7f651dce"

    /**
     * Unlike the two const values, this is a getter, so k304859ae runs on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = jbf6758ac.k304859ae("7246")

    const val OPERATION_NAME: String = "FindDeepLinkUrl"
  }
}
