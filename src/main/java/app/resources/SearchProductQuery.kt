/*
 * Defines a GraphQL product search for the Apollo client. The constructor properties are the query
 * variables, which serializeVariables writes through SearchInputAdapter. The response JSON is
 * parsed by the adapter from SearchQueryAdapters into Data, FindProductsBySearchTerm, Product and
 * ProductFacet. document() supplies the query text with its fragments, and rootField() supplies
 * the compiled selection tree from ProductSearchQuery that Apollo's normalized cache uses. The
 * nested types mirror the selection set, so a change to either must be matched in the other.
 */
package app.resources

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.content.adapters.SearchInputAdapter
import app.content.adapters.SearchQueryAdapters
import addon.product.fields.ProductFacets
import app.graphql.queries.ProductSearchQuery
import app.resources.types.ProductOptions
import app.resources.types.QueryType

/**
 * GraphQL query that searches the products of a brand and environment by a search term.
 * */
data class SearchProductQuery(
    val brand: String,
    val environment: String,
    val term: String,
    val productOptions: Optional<ProductOptions?> = Optional.Absent
) : Query<SearchProductQuery.Data> {

  /**
   * obj() wraps the object adapter so that it reads and writes Data as a nested JSON object.
   */
  override fun adapter(): Adapter<Data> = SearchQueryAdapters.FindProductsBySearchTermAdapter.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = ResourceStrings.get("7185")

  /**
   * The whole query object is passed as the value, so all four constructor properties reach the
   * adapter. productOptions defaults to Optional.Absent, which is distinct from
   * Optional.Present(null).
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) = SearchInputAdapter.toJson(
    writer = writer,
    customScalarAdapters = customScalarAdapters,
    value = this
  )

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(selections = ProductSearchQuery.__root)
    .build()

  /**
   * findProductsBySearchTerm is nullable, so a response without that result still parses.
   */
  data class Data(
    val findProductsBySearchTerm: FindProductsBySearchTerm?
  ) : Query.Data

  /**
   * Every field and list element here is nullable, so callers must handle missing counts and null
   * entries.
   */
  data class FindProductsBySearchTerm(
    val totalPages: Int?,
    val totalProducts: Int?,
    val products: List<Product?>?,
    val productFacets: List<ProductFacet?>?
  )

  /**
   * Each product keeps its __typename beside the productFields fragment data, which is held in a
   * separate object.
   */
  data class Product(
    val __typename: String,
    val productFields: addon.product.fields.Product
  )

  data class ProductFacet(
    val __typename: String,
    val productFacetsFields: ProductFacets
  )

  companion object {

    /**
     * useES is fixed to "true" in the text rather than passed as a variable. The fragments after
     * the operation must keep matching the nested data types.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchProductQuery(\$brand: String!, \$environment: String!, \$term: String!, \$productOptions: ProductOptions) { findProductsBySearchTerm(brand: \$brand, environment: \$environment, term: \$term, productOptions: \$productOptions, useES: \"true\") { totalPages totalProducts products { __typename ...productFields } productFacets { __typename ...productFacetsFields } } }  fragment productImageFields on ProductImage { name path }  fragment priceFields on Price { value }  fragment skuPriceRangeFields on SkuPriceRange { sale { __typename ...priceFields } retail { __typename ...priceFields } }  fragment seoFields on Seo { url }  fragment productFields on ProductBase { id name brand brandId shortDescription isPassportEligible availability { productDeliveryType deliveryMessage earliestShipDate latestShipDate earliestDefaultShipDate } image { __typename ...productImageFields } prices { __typename ...priceFields } skuPriceRange { __typename ...skuPriceRangeFields } seo { __typename ...seoFields } }  fragment entriesFields on FacetEntry { name value from to count }  fragment productFacetsFields on Facet { name displayOpen entries { __typename ...entriesFields } }"

    @JvmField
    val OPERATION_NAME: String = ResourceStrings.get("7183")

    /**
     * id() returns this value, and Apollo uses it to identify the operation, so it must stay
     * paired with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID = "bf8cc119b3210b6a0c542300d9220a77ffea7ea8ab50226201e13fd7951b4b05"
  }
}
