package app.resources.`data`.graphql

import app.client.`data`.graphql.adapter.EnvironmentOnlyInputAdapter
import app.client.`data`.graphql.adapter.FindContentAdapters3
import app.client.`data`.graphql.selections.CheckoutChargesRootSelections
import app.client.`data`.graphql.type.QueryType
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class GetCheckoutChargesDisclaimerContentQuery(
  val environment: String,
) : k0_2<GetCheckoutChargesDisclaimerContentQuery.Data> {
  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun document() = OPERATION_DOCUMENT

  override fun adapter(): b_2<Data> = d_2.d(FindContentAdapters3.FindContentData, false)

  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    // The document declares $environment as String!, so the variable must be written under that
    // name and with a non-null value.
    EnvironmentOnlyInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): j_2 = j_2.a_2("data", QueryType.type)
    .c(CheckoutChargesRootSelections.__root)
    .b()

  data class Data(
    val findContent: FindContent?,
  ) : g0_2.a_2

  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "276c824c7191ce48b9821123d19e5731c9488b22facd9761bc4d57844e8c3f42"

    const val OPERATION_NAME: String = "GetCheckoutChargesDisclaimerContent"

    /**
     * The escaped dollar signs stop Kotlin string templates, so the GraphQL variable stays in the
     * query text. Brand and contentType are fixed, so environment is the only input.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCheckoutChargesDisclaimerContent(\$environment: String!) { findContent(brand: \"global\", environment: \$environment, contentType: \"apps_checkout_charges\") { content } }"
  }
}
