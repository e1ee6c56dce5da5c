package app.resources

import app.content.adapters.ContentSearchAdapters.FindContentAdapter
import app.resources.adapter.FindContentForSubscriptionCopyQuery_VariablesAdapter
import app.graphql.queries.FindContentQuery
import app.resources.types.QueryType
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * All four properties are required non-null strings, matching the String! variables. env is sent
 * as the environment argument.
 */
data class FindContentForSubscriptionCopyQuery(
  val brand: String,
  val env: String,
  val contentType: String,
  val query: String
) : k0_2<FindContentForSubscriptionCopyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    FindContentForSubscriptionCopyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = d_2.d(FindContentAdapter, false)

  fun rootField(): j_2 =
      j_2.a_2(StringLookup.lookupStringFlagged("7190"),
          QueryType.type).c(FindContentQuery.__root).b()

  public data class Data(
    public val findContent: FindContent?
  ) : g0_2.a_2

  /**
   * content is typed as Any?, so this class checks nothing about its shape.
   */
  public data class FindContent(
    public val content: Any?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0c8a829e7edd20cb19c8cd5f140e3ac36ffa8c2f8f85d87dbbb4ea40b450dbcf"

    /**
     * ${'$'} writes a literal dollar sign so Kotlin templating leaves the GraphQL variable names
     * intact. The locale is fixed to en-us rather than passed as a variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FindContentForSubscriptionCopy(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!, ${'$'}query: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType, query: ${'$'}query, locale: \"en-us\") { content } }"

    public const val OPERATION_NAME: String = "FindContentForSubscriptionCopy"
  }
}
