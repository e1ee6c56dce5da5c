/*
 * Describes a GraphQL query that fetches wrap-ups for a brand and environment. Apollo uses the id,
 * the document text and the compiled root field to send it, serializeVariables writes the
 * variables, and WrapUpsAdapters parses the reply into Data. Each returned WrapUp carries its
 * __typename plus the wrapUpFields fragment data. In the document, that fragment nests a product
 * SKU with its image and prices.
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
import app.content.adapters.BrandEnvironmentValueAdapter
import app.content.adapters.WrapUpsAdapters
import addon.product.fields.WrapUpFields
import app.graphql.queries.WrapUpsByKeyQuery as FindWrapUpsByKeyRootField
import app.resources.types.QueryType

data class FindWrapUpsByKeyQuery(
    val brand: String,
    val environment: String
) : Query<FindWrapUpsByKeyQuery.Data> {
  override fun name(): String = "FindWrapUpsByKey"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      WrapUpsAdapters.WrapUpsDataAdapter.obj()

  /**
   * The root field name is fetched from StringLookup, while the selections come from the __root
   * tree of the aliased query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      StringLookup.lookupStringFlagged("7783"),
      QueryType.type
  ).selections(
      FindWrapUpsByKeyRootField.__root
  ).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares only $brand and $environment, so those are the only variables the
    // server expects.
    BrandEnvironmentValueAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
      val findWrapUpsByKey: List<WrapUp?>?
  ) : Query.Data

  data class WrapUp(
      val __typename: String,
      val wrapUpFields: WrapUpFields
  )

  companion object {
    /**
     * Locale is fixed to en-us and key to Default inside the text, so other values need a
     * different document. Fragments follow the operation and are pulled in through spreads, with
     * __typename requested beside each spread.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindWrapUpsByKey(\$brand: String!, \$environment: String!) { findWrapUpsByKey(brand: \$brand, environment: \$environment, locale: \"en-us\", key: \"Default\") { __typename ...wrapUpFields } }  fragment productImageFields on ProductImage { name path }  fragment addonPriceFields on Price { type value }  fragment productSkuFields on ProductSku { brand brandId productType id partNumber legacyId name shortDescription longDescription isDefaultSku image { __typename ...productImageFields } prices { __typename ...addonPriceFields } }  fragment wrapUpFields on WrapUp { skuPartNumber additionalCopy sku { __typename ...productSkuFields } uid }"
    const val OPERATION_ID: String =
        "84b8cc6924a20ea6b78743f97941c2816e2f8e0f5ad06c2b890a1dea64472f05"
    const val OPERATION_NAME: String = "FindWrapUpsByKey"
  }
}
