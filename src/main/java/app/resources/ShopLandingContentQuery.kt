package app.resources

import app.strings.StringLookup
import java.io.IOException
import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import app.content.adapters.EnvironmentArgsAdapter
import app.content.adapters.FindContentByUidAdapters
import app.graphql.queries.HomepageContentByUidQuery
import app.resources.types.QueryType
import w3.g_2

data class ShopLandingContentQuery(
  val environment: String
) : k0_2<ShopLandingContentQuery.Data> {
  /**
   * The same fixed id is returned for every instance, whatever the environment value.
   */
  public override fun id(): String =
      "40e927c5f200926f40b939a0305617e5dc9503000f1bbd746948775e2eb69365"

  public override fun name(): String = StringLookup.lookupStringFlagged("7721")

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes this instance's variables through EnvironmentArgsAdapter; any IOException from the
   * writer propagates to the caller.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: g_2,
      customScalarAdapters: s_2): Unit = EnvironmentArgsAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): b_2<Data> = FindContentByUidAdapters.FindContentByUidData.d()

  public fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
      .c(HomepageContentByUidQuery.__root).b()

  public override fun toString(): String = "GetShopLandingContentQuery(environment=" +
      environment + StringLookup.lookupStringFlagged("7722")

  public data class Data(
    public val findContentByUID: FindContentByUID?
  ) : g0_2.a_2 {
    public override fun toString(): String = StringLookup.lookupStringFlagged("7694") +
        findContentByUID + ")"
  }

  public data class FindContentByUID(
    public val content: Any?
  ) {
    public override fun toString(): String = "FindContentByUID(content=" + content + ")"
  }

  public companion object {
    public const val OPERATION_NAME: String = "GetShopLandingContent"

    @JvmField
    public val OPERATION_ID: String = StringLookup.lookupStringFlagged("7720")

    /**
     * Only environment is a query variable. Brand, locale, content type and uid are fixed here, so
     * every environment asks for the same homepage entry. ${'$'} emits a literal dollar sign, so
     * $environment reaches the server as GraphQL variable syntax instead of being treated as a
     * Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetShopLandingContent(${'$'}environment: String!) { findContentByUID(brand: \"examplebrand\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"homepage\", uid: \"blt0791cc047ccf0615\") { content } }"
  }
}
