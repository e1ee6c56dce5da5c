/*
 * Describes a GraphQL query that takes brand and environment as variables. The Apollo runtime
 * reads its id, its document text and its compiled root field to send the request. It writes the
 * variables through serializeVariables and parses the reply with the legacy content adapter into
 * Data. The operation name and document text come from StringLookup rather than literals.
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
import app.content.adapters.BrandEnvironmentInputAdapter as FindSubscriptionSettingNoteAdapter
import app.content.adapters.LegacyFindContentAdapters
import app.graphql.queries.PromoMessagingContentQuery as FindSubscriptionSettingNoteRootField
import app.resources.types.QueryType

data class FindSubscriptionSettingNoteQuery(
    val brand: String,
    val environment: String
) : Query<FindSubscriptionSettingNoteQuery.Data> {

  override fun name(): String = StringLookup.lookupStringFlagged("7751")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = LegacyFindContentAdapters.LegacyFindContentDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(FindSubscriptionSettingNoteRootField.__root)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query instance is handed to the adapter rather than individual fields, and any
    // IOException from writing to the JsonWriter propagates to the caller.
    FindSubscriptionSettingNoteAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
      val findContent: FindContent?
  ) : Query.Data

  data class FindContent(
      val content: Any?
  )

  companion object {
    /**
     * A getter with no backing field, so the lookup runs again on every access instead of once.
     */
    val OPERATION_DOCUMENT: String
      get() = StringLookup.lookupStringFlagged("7724")
    const val OPERATION_ID: String =
        "cb143e3a147062e47774e16dc638ac638154a7a8ab64be1a698e252d12367add"
    const val OPERATION_NAME: String = "FindSubscriptionSettingNote"
  }
}
