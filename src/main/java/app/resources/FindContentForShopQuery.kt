package app.resources

import app.content.adapters.ConfigInputAdapter
import app.resources.adapter.FindContentForShopQuery_ResponseAdapter
import app.graphql.queries.FindContentForShopSelections
import app.resources.types.QueryType
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * Being a data class, two queries with equal brand, env, contentType and query compare equal and
 * share a hash code.
 */
data class FindContentForShopQuery(
  val brand: String,
  val env: String,
  val contentType: String,
  val query: String,
) : k0_2<FindContentForShopQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    ConfigInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = d_2.d(FindContentForShopQuery_ResponseAdapter.Data, false, 1, null)

  override fun rootField(): j_2 {
    return j_2.a_2(
      "data",
      QueryType.type
    )
    .c(FindContentForShopSelections.__root)
    .b()
  }

  data class Data(
    val findContent: FindContent?,
  ) : g0_2.a_2

  /**
   * content is typed Any?, so its shape is not checked here; callers must inspect it, and
   * findContent itself may be null.
   */
  data class FindContent(
    val content: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "da1f0d89c946c72da01c4658e41644bf8bca8ae51bf7b811e502062998c91b38"

    /**
     * The document text is read from ResourceStrings on each access, not held as a constant.
     */
    public val OPERATION_DOCUMENT: String
      get() = ResourceStrings["7122"]

    public const val OPERATION_NAME: String = "FindContentForShop"
  }
}
