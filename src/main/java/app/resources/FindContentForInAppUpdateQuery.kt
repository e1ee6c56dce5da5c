package app.resources

import app.strings.StringLookup
import app.content.adapters.ContentQueryAdapters4
import app.content.adapters.EnvQueryAdapter
import app.graphql.queries.ForcedUpdatesContentQuery
import app.resources.types.QueryType
import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class FindContentForInAppUpdateQuery(
  val env: String,
  val query: String
) : k0_2<FindContentForInAppUpdateQuery.Data> {
  override fun name(): String {
    return OPERATION_NAME
  }

  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun adapter(): b_2<Data> {
    return ContentQueryAdapters4.FindContentAdapter.d(false)
  }

  fun rootField(): j_2 {
    return j_2.a_2(StringLookup.lookupStringFlagged("7120"), QueryType.type).c(ForcedUpdatesContentQuery.__root).b()
  }

  /**
   * Writes env and query, the two variables OPERATION_DOCUMENT declares as non-null (String!).
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    EnvQueryAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String {
    return "FindContentForInAppUpdateQuery(env=" + env + ", query=" + query + StringLookup.lookupStringFlagged("7121")
  }

  data class Data(
    val findContent: FindContent?
  ) : g0_2.a_2 {
    override fun toString(): String {
      return StringLookup.lookupStringFlagged("7103") + findContent + ")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (findContent != other.findContent) return false

      return true
    }

    override fun hashCode(): Int {
      // A null findContent hashes to 0, so two empty results compare and hash alike.
      var result = findContent?.hashCode() ?: 0
      return result
    }
  }

  data class FindContent(
    val content: Any?
  ) {
    override fun toString(): String {
      return StringLookup.lookupStringFlagged("7107") + content + ")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FindContent) return false

      if (content != other.content) return false

      return true
    }

    override fun hashCode(): Int {
      // content is untyped, so equality relies on whatever value the adapter produced.
      var result = content?.hashCode() ?: 0
      return result
    }
  }

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query FindContentForInAppUpdate(${'$'}env: String!, ${'$'}query: String!) { findContent(brand: \"global\", environment: ${'$'}env, contentType: \"apps_forced_updates\", query: ${'$'}query) { content } }"

    const val OPERATION_NAME: String = "FindContentForInAppUpdate"

    /**
     * Returned by id(); change it together with OPERATION_DOCUMENT so both keep naming the same
     * query.
     */
    const val OPERATION_ID: String =
        "4693e758300254537e5e107144e06fa9a4611dcf87505f9189b7eb48177983a7"
  }
}
