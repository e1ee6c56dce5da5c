package app.resources

import app.content.adapters.ContentTypeInputAdapter
import app.content.adapters.FindContentQueryAdapter
import app.graphql.queries.ContentSearchQuery2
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
 * Each property fills one declared variable: brand fills $brand, env fills $env (passed as the
 * environment argument), and contentType fills $contentType. All three are non-null in the
 * document.
 */
data class FindContentCAProductMessagingQuery(
  val brand: String,
  val env: String,
  val contentType: String,
) : k0_2<FindContentCAProductMessagingQuery.Data> {
  override fun adapter(): b_2<Data> = d_2.d(FindContentQueryAdapter.Data, false, 1, null)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = "FindContentCAProductMessaging"

  override fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
        .c(ContentSearchQuery2.__root)
        .b()

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    ContentTypeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * This replaces the data-class toString. It lists the three variables and ends with a looked-up
   * suffix.
   */
  override fun toString(): String =
    "FindContentCAProductMessagingQuery(brand=" + brand + ", env=" + env + ", contentType=" + contentType +
      ResourceStrings.lookupStringFlagged("7084")

  data class Data(
    val findContent: FindContent?,
  ) : g0_2.a_2

  /**
   * content is typed Any? and is not decoded further.
   */
  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "f8e6cae8b2ce536c7bf8abe068afcf0001f6ff4b42692d5fa584d09e95dade8c"

    @JvmField
    val OPERATION_NAME: String = ResourceStrings.lookupStringFlagged("7081")

    val OPERATION_DOCUMENT: String
      get() = "query FindContentCAProductMessaging(\$brand: String!, \$env: String!, \$contentType: String!) { findContent(brand: \$brand, environment: \$env, contentType: \$contentType) { content } }"
  }
}
