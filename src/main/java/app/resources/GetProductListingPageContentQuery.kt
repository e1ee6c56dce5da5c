package app.resources

import app.content.adapters.ContentByUidAdapters2.FindContentByUidAdapter
import app.resources.adapter.GetProductListingPageContentQuery_VariablesAdapter
import app.graphql.queries.ProductListingQuerySelections
import app.resources.types.QueryType
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * Because this is a data class, two instances with the same environment compare equal.
 */
data class GetProductListingPageContentQuery(
  val environment: String
) : k0_2<GetProductListingPageContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    GetProductListingPageContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = d_2.d(FindContentByUidAdapter, false)

  fun rootField(): j_2 = j_2.a_2("data", QueryType.type).c(ProductListingQuerySelections.__root)
      .b()

  /**
   * findContentByUID is nullable, so callers must handle a missing result.
   */
  public data class Data(
    public val findContentByUID: FindContentByUID?
  ) : g0_2.a_2

  public data class FindContentByUID(
    public val brand: String?,
    public val content: Any?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6986025ff759de042cad550ac2bd750dbf60a42e7ac77a016acc3ab07ee86eaa"

    /**
     * Brand, content type, uid and locale are fixed inside the document. Only environment changes
     * from one request to the next.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetProductListingPageContent(${'$'}environment: String!) { findContentByUID(brand: \"celebrations\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"homepage\", uid: \"blt53ab8331f11708c6\") { brand content } }"

    public const val OPERATION_NAME: String = "GetProductListingPageContent"
  }
}
