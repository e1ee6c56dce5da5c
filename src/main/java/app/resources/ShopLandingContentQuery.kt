/*
 * Defines a GraphQL query that fetches homepage content for one environment, with brand, locale,
 * content type and uid fixed in the query text. The Apollo runtime reads the id, name and document
 * from this class and writes the single environment variable through EnvironmentArgsAdapter. It
 * parses the response with FindContentByUidAdapters into Data. Data holds one nullable
 * FindContentByUID whose content is untyped, so callers must inspect or cast it.
 */
package app.resources

import app.strings.StringLookup
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.content.adapters.EnvironmentArgsAdapter
import app.content.adapters.FindContentByUidAdapters
import app.graphql.queries.HomepageContentByUidQuery
import app.resources.types.QueryType

data class ShopLandingContentQuery(
  val environment: String
) : Query<ShopLandingContentQuery.Data> {
  public override fun id(): String =
      "40e927c5f200926f40b939a0305617e5dc9503000f1bbd746948775e2eb69365"

  public override fun name(): String = StringLookup.lookupStringFlagged("7721")

  public override fun document(): String = OPERATION_DOCUMENT

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = EnvironmentArgsAdapter.toJson(writer,
      customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = FindContentByUidAdapters.FindContentByUidData.obj()

  /**
   * The root field reuses the selections of HomepageContentByUidQuery rather than its own, so
   * edits to that selection set also change this query's root field.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(HomepageContentByUidQuery.__root).build()

  public override fun toString(): String = "GetShopLandingContentQuery(environment=" +
      environment + StringLookup.lookupStringFlagged("7722")

  public data class Data(
    public val findContentByUID: FindContentByUID?
  ) : Query.Data {
    public override fun toString(): String = StringLookup.lookupStringFlagged("7694") +
        findContentByUID + ")"
  }

  /**
   * content is Any? because the query selects it as a single value with no typed sub-fields.
   */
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
     * The string is rebuilt on each access. The ${'$'} escape yields a literal dollar sign, so
     * $environment stays a GraphQL variable instead of becoming a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetShopLandingContent(${'$'}environment: String!) { findContentByUID(brand: \"examplebrand\", environment: ${'$'}environment, locale: \"en-us\", contentType: \"homepage\", uid: \"blt0791cc047ccf0615\") { content } }"
  }
}
