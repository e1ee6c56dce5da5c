/*
 * Describes one Apollo GraphQL query that takes two non-null variables, env and query, and asks
 * for the content of a findContent result. Apollo gets the operation's name, id and document text
 * from the companion object. It writes the variables through EnvQueryAdapter and parses the
 * response with ContentQueryAdapters4.FindContentAdapter into a Data that wraps an optional
 * FindContent. Only the environment and the query text change between calls, since the brand and
 * content type are fixed in the document.
 */
package app.resources

import app.strings.StringLookup
import app.content.adapters.ContentQueryAdapters4
import app.content.adapters.EnvQueryAdapter
import app.graphql.queries.ForcedUpdatesContentQuery
import app.resources.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class FindContentForInAppUpdateQuery(
  val env: String,
  val query: String
) : Query<FindContentForInAppUpdateQuery.Data> {
  override fun name(): String {
    return OPERATION_NAME
  }

  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun adapter(): Adapter<Data> {
    // obj(false) wraps the field adapter as an object adapter that reads the response stream
    // directly instead of buffering it first.
    return ContentQueryAdapters4.FindContentAdapter.obj(false)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(StringLookup.lookupStringFlagged("7120"), QueryType.type).selections(ForcedUpdatesContentQuery.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables object by passing this whole query instance to EnvQueryAdapter.
    EnvQueryAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String {
    return "FindContentForInAppUpdateQuery(env=" + env + ", query=" + query + StringLookup.lookupStringFlagged("7121")
  }

  data class Data(
    val findContent: FindContent?
  ) : Query.Data {
    override fun toString(): String {
      return StringLookup.lookupStringFlagged("7103") + findContent + ")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      // Equality rests only on findContent, so two responses that are both missing findContent
      // count as equal.
      if (findContent != other.findContent) return false

      return true
    }

    override fun hashCode(): Int {
      // A null findContent hashes to 0, which keeps hashCode consistent with equals.
      return findContent?.hashCode() ?: 0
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
      return content?.hashCode() ?: 0
    }
  }

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query FindContentForInAppUpdate(${'$'}env: String!, ${'$'}query: String!) { findContent(brand: \"global\", environment: ${'$'}env, contentType: \"apps_forced_updates\", query: ${'$'}query) { content } }"

    const val OPERATION_NAME: String = "FindContentForInAppUpdate"

    const val OPERATION_ID: String =
        "4693e758300254537e5e107144e06fa9a4611dcf87505f9189b7eb48177983a7"
  }
}
