package app.resources

import app.strings.StringLookup
import java.io.IOException
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import shop.data.api.graphql.adapter.FindSubscriptionSettingNoteAdapter
import app.content.adapters.LegacyFindContentAdapters
import shop.data.api.graphql.selections.FindSubscriptionSettingNoteRootField
import app.resources.types.QueryType
import w3.g_2

data class FindSubscriptionSettingNoteQuery(
    val brand: String,
    val environment: String
) : k0_2<FindSubscriptionSettingNoteQuery.Data> {

  override fun name(): String = StringLookup.lookupStringFlagged("7751")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Decoding goes through the shared legacy find-content adapter rather than one named for this
   * operation.
   */
  override fun adapter(): b_2<Data> = d_2.d(LegacyFindContentAdapters.LegacyFindContentDataAdapter, false, 1, null)

  override fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
      .c(FindSubscriptionSettingNoteRootField.__root)
      .b()

  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    // The whole query object is passed, so brand and environment are the values written as
    // variables.
    FindSubscriptionSettingNoteAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
      val findContent: FindContent?
  ) : g0_2.a_2

  data class FindContent(
      val content: Any?
  )

  companion object {
    /**
     * A getter, not a constant: the document text is looked up again on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = StringLookup.lookupStringFlagged("7724")
    const val OPERATION_ID: String =
        "cb143e3a147062e47774e16dc638ac638154a7a8ab64be1a698e252d12367add"
    const val OPERATION_NAME: String = "FindSubscriptionSettingNote"
  }
}
