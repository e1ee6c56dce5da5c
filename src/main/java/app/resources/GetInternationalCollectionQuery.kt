package app.resources.`data`.graphql

import app.client.`data`.graphql.adapter.EnvInputAdapter
import app.client.`data`.graphql.adapter.FindContentAdapters2
import app.client.`data`.graphql.selections.InternationalCountriesContentQuery
import app.client.`data`.graphql.type.QueryType
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class GetInternationalCollectionQuery(
  val env: String,
) : k0_2<GetInternationalCollectionQuery.Data> {
  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun document() = OPERATION_DOCUMENT

  override fun adapter(): b_2<Data> = d_2.d(FindContentAdapters2.FindContentDataAdapter, false)

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    // The document declares $env: String!, so the variable must be written under the key env.
    EnvInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
    .c(InternationalCountriesContentQuery.__root)
    .b()

  data class Data(
    val findContent: FindContent?,
  ) : g0_2.a_2

  /**
   * content is typed Any?, so callers must check its runtime type, and findContent itself may be
   * null.
   */
  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "52dcc00a042c3bee977f28d24f67123ca49903bd3a9bad2cfc041d8dc5c4029a"

    const val OPERATION_NAME: String = "GetInternationalCollection"

    /**
     * The escaped dollar signs keep $env as GraphQL text rather than Kotlin interpolation. Only
     * the environment varies; brand and contentType are fixed.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetInternationalCollection(\$env: String!) { findContent(brand: \"global\", environment: \$env, contentType: \"international_countries\") { content } }"
  }
}
