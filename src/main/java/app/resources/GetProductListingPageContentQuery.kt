/*
 * Defines a GraphQL query operation for the Apollo Kotlin runtime that fetches one content entry
 * by UID. Only the environment varies. Variables are written through
 * GetProductListingPageContentQuery_VariablesAdapter, and responses are parsed by
 * FindContentByUidAdapter into Data, with the brand and the raw untyped content.
 */
package app.resources

import app.content.adapters.ContentByUidAdapters2.FindContentByUidAdapter
import app.content.adapters.GetProductListingPageContentQuery_VariablesAdapter
import app.graphql.queries.ProductListingQuerySelections
import app.resources.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * environment is the only input. Brand, content type, UID and locale are hard-coded in
 * OPERATION_DOCUMENT, so every instance requests the same entry within the environment it names.
 */
data class GetProductListingPageContentQuery(
  val environment: String
) : Query<GetProductListingPageContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProductListingPageContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * findContentByUID is nullable in Data, so callers must handle a response in which it is absent.
   */
  override fun adapter(): Adapter<Data> = FindContentByUidAdapter.obj(false)

  /**
   * The root field is named "data", and its selections come from ProductListingQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ProductListingQuerySelections.__root)
      .build()

  public data class Data(
    public val findContentByUID: FindContentByUID?
  ) : Query.Data

  public data class FindContentByUID(
    public val brand: String?,
    public val content: Any?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6986025ff759de042cad550ac2bd750dbf60a42e7ac77a016acc3ab07ee86eaa"

    /**
     * The escaped quotes embed fixed string arguments in the document. ${'$'} produces the literal
     * $ for the environment variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetProductListingPageContent(${'$'}environment: String!) { findContentByUID(brand: \"celebrations\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"homepage\", uid: \"blt53ab8331f11708c6\") { brand content } }"

    public const val OPERATION_NAME: String = "GetProductListingPageContent"
  }
}
