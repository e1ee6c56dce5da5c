/*
 * Describes one GraphQL query for the Apollo Kotlin runtime, built from a brand and an environment
 * string. The runtime takes the request text from document() or the id from id(), writes brand and
 * env as the $brand and $env variables through serializeVariables, and parses the response into
 * Data with the adapter from adapter(). Data exposes findContent, whose content field is left
 * untyped as Any?.
 */
package app.resources

import app.content.adapters.FindContentAdapters
import app.content.adapters.GetUpcomingCalendarQueryVariablesAdapter
import app.graphql.queries.GetUpcomingCalendarSelections
import app.resources.types.QueryType
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetUpcomingCalendarQuery(
  val brand: String,
  val env: String,
) : Query<GetUpcomingCalendarQuery.Data> {
  override fun id(): String = "07400edfd552a63d217c952f41d831b9cd1c3409a3e5ff989924c3155bf3ec11"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetUpcomingCalendarQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Response parsing goes through FindContentAdapters.FindContentDataAdapter, and obj() wraps it
   * to read the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = FindContentAdapters.FindContentDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      QueryType.type
  ).selections(GetUpcomingCalendarSelections.__root).build()

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data

  data class FindContent(
    val content: Any?,
  )

  companion object {
    @JvmField
    val OPERATION_ID: String =
        StringLookup.lookupStringFlagged("7135")

    const val OPERATION_NAME: String = "GetUpcomingCalendar"

    /**
     * A getter rather than a stored string, so the text is rebuilt on each access. contentType is
     * fixed inside the query, so brand and env are the only values that change between requests.
     */
    val OPERATION_DOCUMENT: String
        get() = "query GetUpcomingCalendar(\$brand: String!, \$env: String!) { findContent(brand: \$brand, environment: \$env, contentType: \"apps_upcoming_calendar\") { content } }"
  }
}
