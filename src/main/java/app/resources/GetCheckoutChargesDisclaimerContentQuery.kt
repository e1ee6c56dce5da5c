/*
 * Defines an Apollo GraphQL query that fetches checkout-charges disclaimer content for one
 * environment. The Query overrides supply the operation's id, name and text. They write the
 * variables through an external input adapter and parse the response into Data through an external
 * response adapter. The parsed result is a nullable findContent holding untyped content, so a
 * missing entry comes back as null.
 */
package app.resources

import app.content.adapters.EnvironmentOnlyInputAdapter
import app.content.adapters.FindContentAdapters3
import app.graphql.queries.CheckoutChargesRootSelections
import app.resources.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetCheckoutChargesDisclaimerContentQuery(
  val environment: String,
) : Query<GetCheckoutChargesDisclaimerContentQuery.Data> {
  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun document() = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the object adapter without buffering the response fields first; the wrapped
   * adapter must produce Data.
   */
  override fun adapter(): Adapter<Data> = FindContentAdapters3.FindContentData.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query instance goes to the input adapter, which writes the operation variables
    // from it.
    EnvironmentOnlyInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(CheckoutChargesRootSelections.__root)
    .build()

  data class Data(
    val findContent: FindContent?,
  ) : Query.Data

  data class FindContent(
    val content: Any?,
  )

  companion object {
    const val OPERATION_ID: String = "276c824c7191ce48b9821123d19e5731c9488b22facd9761bc4d57844e8c3f42"

    const val OPERATION_NAME: String = "GetCheckoutChargesDisclaimerContent"

    val OPERATION_DOCUMENT: String
      get() = "query GetCheckoutChargesDisclaimerContent(\$environment: String!) { findContent(brand: \"global\", environment: \$environment, contentType: \"apps_checkout_charges\") { content } }"
  }
}
