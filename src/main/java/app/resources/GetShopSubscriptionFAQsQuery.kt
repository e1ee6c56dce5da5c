package app.resources

import app.content.adapters.EnvUidAdapter
import app.resources.adapter.GetShopSubscriptionFAQsQuery_ResponseAdapter
import app.resources.selections.GetShopSubscriptionFAQsSelections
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
 * Both properties map to String! variables in the document, so neither may be null.
 */
data class GetShopSubscriptionFAQsQuery(
  val environment: String,
  val uid: String,
) : k0_2<GetShopSubscriptionFAQsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    EnvUidAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = d_2.d(GetShopSubscriptionFAQsQuery_ResponseAdapter.Data, false, 1, null)

  override fun rootField(): j_2 {
    return j_2.a_2(
      ResourceStrings["7758"], QueryType.type).c(
      GetShopSubscriptionFAQsSelections.__root).b()
  }

  data class Data(
    val findContentByUID: FindContentByUID?,
  ) : g0_2.a_2

  /**
   * content is typed Any?, so its shape is not checked here and callers must inspect it before
   * use.
   */
  data class FindContentByUID(
    val content: Any?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5217be0f7fe96eeedeff642be701dda95fd27d55fb7370f7ecceb75e279b0d8c"

    /**
     * Brand, locale and contentType are fixed literals inside this document, so only environment
     * and uid vary between requests.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetShopSubscriptionFAQs(${'$'}environment: String!, ${'$'}uid: String!) { findContentByUID(brand: \"celebrations\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"menu_link_group\", uid: ${'$'}uid) { content } }"

    public const val OPERATION_NAME: String = "GetShopSubscriptionFAQs"
  }
}
