package app.resources

import app.content.adapters.ContentAdaptersAlt
import app.content.adapters.ContentConfigAdapter
import app.graphql.queries.DisclaimerDetailsSelections
import app.resources.types.QueryType

import java.io.IOException

import app.strings.StringLookup

import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2

import w3.g_2

/**
 * Same shape as LegalDetailsQuery but without locale. The document declares only brand, env and
 * contentType, so any new property needs a matching variable there.
 */
data class DisclaimerDetailsQuery(
    val brand: String,
    val env: String,
    val contentType: String
) : k0_2<DisclaimerDetailsQuery.DisclaimerData> {
  data class DisclaimerData(
      val findContent: DisclaimerFindContent?
  ) : g0_2.a_2 {
    override fun toString(): String = "Data(findContent=$findContent)"
  }

  /**
   * Has no __typename because the document selects only content.
   */
  data class DisclaimerFindContent(
      val content: Any?
  ) {
    override fun toString(): String = "FindContent(content=$content)"
  }

  override fun name(): String = "GetSubscriptionDisclaimerDetails"

  /**
   * Must stay identical to OPERATION_ID below.
   */
  override fun id(): String = "cef9d9dfd43874081fe3f6e2d2ced80aca678f6a5e4693a735dd389906f21a90"

  override fun document(): String = OPERATION_DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(
      writer: g_2,
      customScalarAdapters: s_2
  ): Unit = ContentConfigAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): b_2<DisclaimerData> = ContentAdaptersAlt.DataAdapter.d()

  fun rootField(): j_2 = j_2.a_2("data", QueryType.type).c(DisclaimerDetailsSelections.__root).b()

  override fun toString(): String =
      "GetSubscriptionDisclaimerDetailsQuery(brand=$brand, env=$env, contentType=$contentType${StringLookup.lookupStringFlagged("7042")}"

  companion object {
    const val OPERATION_ID: String = "cef9d9dfd43874081fe3f6e2d2ced80aca678f6a5e4693a735dd389906f21a90"

    /**
     * Unlike name(), this is read through StringLookup when the companion initialises, so it is
     * not a compile-time constant.
     */
    @JvmField
    val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7039")

    val OPERATION_DOCUMENT: String
      get() =
        "query GetSubscriptionDisclaimerDetails(${'$'}brand: String!, ${'$'}env: String!, ${'$'}contentType: String!) { findContent(brand: ${'$'}brand, environment: ${'$'}env, contentType: ${'$'}contentType) { content } }"
  }
}
