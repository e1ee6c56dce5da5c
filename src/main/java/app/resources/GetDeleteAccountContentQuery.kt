package app.resources

import app.content.adapters.EnvironmentInputAdapter2
import app.content.adapters.FindContentResultAdapter
import app.graphql.queries.RootSelections
import app.resources.types.QueryType
import app.strings.StringLookup
import java.io.IOException
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

/**
 * Only environment varies per request. Brand and content type are fixed inside OPERATION_DOCUMENT,
 * so changing them means editing the query text, not adding properties here.
 */
data class GetDeleteAccountContentQuery(
  val environment: String,
) : k0_2<GetDeleteAccountContentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = "GetDeleteAccountContent"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): b_2<Data> = d_2.d(FindContentResultAdapter.DataAdapter, false)

  override fun rootField(): j_2 {
    return j_2.a_2(StringLookup.lookupStringFlagged("7111"), QueryType.type)
        .c(RootSelections.__root)
        .b()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    EnvironmentInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val findContent: FindContent?,
  ) : g0_2.a_2 {
    override fun toString(): String = "${StringLookup.lookupStringFlagged("7100")}$findContent)"
  }

  /**
   * content is untyped, so callers must check its runtime type before use. findContent in Data may
   * also be null.
   */
  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "0094ed95fb6ea67a106950c10b0a8b9ee046fefb5cf0b855ac5a9fb1df8e64b6"

    @JvmField
    val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7110")

    val OPERATION_DOCUMENT: String
      get() = "query GetDeleteAccountContent(\$environment: String!) { findContent(brand: \"global\", environment: \$environment, contentType: \"apps_delete_account\") { content } }"
  }
}
