package app.resources

import app.strings.StringLookup
import java.io.IOException
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import app.content.adapters.BrandEnvironmentValueAdapter
import app.content.adapters.WrapUpsAdapters
import addon.product.fields.WrapUpFields
import shop.data.api.graphql.selections.FindWrapUpsByKeyRootField
import app.resources.types.QueryType
import w3.g_2

data class FindWrapUpsByKeyQuery(
    val brand: String,
    val environment: String
) : k0_2<FindWrapUpsByKeyQuery.Data> {
  /**
   * Same text as OPERATION_NAME but written out separately, so keep both in step if the operation
   * is renamed.
   */
  override fun name(): String = "FindWrapUpsByKey"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): b_2<Data> =
      d_2.d(WrapUpsAdapters.WrapUpsDataAdapter, false, 1, null)

  override fun rootField(): j_2 = j_2.a_2(
      StringLookup.lookupStringFlagged("7783"),
      QueryType.type
  ).c(
      FindWrapUpsByKeyRootField.__root
  ).b()

  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
    BrandEnvironmentValueAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
      val findWrapUpsByKey: List<FindWrapUpsByKey>?
  ) : g0_2.a_2

  /**
   * Mirrors the selection "__typename ...wrapUpFields", with the fragment's fields grouped under
   * wrapUpFields.
   */
  data class FindWrapUpsByKey(
      val __typename: String,
      val wrapUpFields: WrapUpFields
  )

  companion object {
    /**
     * Locale and key are fixed inside the document, so only brand and environment are sent as
     * variables, matching this class's two properties.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindWrapUpsByKey(\$brand: String!, \$environment: String!) { findWrapUpsByKey(brand: \$brand, environment: \$environment, locale: \"en-us\", key: \"Default\") { __typename ...wrapUpFields } }  fragment productImageFields on ProductImage { name path }  fragment addonPriceFields on Price { type value }  fragment productSkuFields on ProductSku { brand brandId productType id partNumber legacyId name shortDescription longDescription isDefaultSku image { __typename ...productImageFields } prices { __typename ...addonPriceFields } }  fragment wrapUpFields on WrapUp { skuPartNumber additionalCopy sku { __typename ...productSkuFields } uid }"
    const val OPERATION_ID: String =
        "84b8cc6924a20ea6b78743f97941c2816e2f8e0f5ad06c2b890a1dea64472f05"
    const val OPERATION_NAME: String = "FindWrapUpsByKey"
  }
}
