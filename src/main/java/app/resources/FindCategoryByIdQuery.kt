package app.resources

import app.content.adapters.CategoryQueryAdapters
import app.content.adapters.SearchInputAdapter2
import addon.product.fields.CategoryFields
import app.graphql.queries.CategoryByIdQuery
import app.resources.types.QueryType
import app.strings.StringLookup

import java.io.IOException

import s3.b_2
import s3.d
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2

import w3.g_2

data class FindCategoryByIdQuery(
    val brand: String,
    val environment: String,
    val id: String,
    val pageSize: Int,
    val page: Int,
) : k0_2<FindCategoryByIdQuery.Data> {
    /**
     * Returns a fixed literal, not OPERATION_ID.
     */
    override fun id(): String = "75c6c029a926e065443b2befcb3c518aec47d7f2d7ef4af2c64c95f0cb8c2a75"
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT
    override fun adapter(): b_2<Data> = CategoryQueryAdapters.Data.d()

    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) {
        // The variables written here must match the five non-null variables declared in
        // OPERATION_DOCUMENT.
        SearchInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    fun rootField(): j_2 {
        val type = QueryType.type
        val n = StringLookup.lookupStringFlagged("6967")
        return j_2.a_2(n, type)
            .c(CategoryByIdQuery.__root)
            .b()
    }

    /**
     * findCategoryById is nullable, so callers must handle a response without a category.
     */
    data class Data(val findCategoryById: FindCategoryById?) : g0_2.a_2
    /**
     * categoryFields holds the selection made by the categoryFields fragment of the document.
     */
    data class FindCategoryById(val __typename: String, val categoryFields: CategoryFields)

    companion object {
        @JvmField
        val OPERATION_ID = StringLookup.lookupStringFlagged("6965")
        const val OPERATION_NAME = "FindCategoryById"
        /**
         * Each ${'$'} yields a literal dollar sign so Kotlin does not interpolate the GraphQL
         * variables. Locale is fixed to "en-us" inside the query text rather than passed as a
         * variable. The getter rebuilds this string on every access.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindCategoryById(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}id: String!, ${'$'}pageSize: Int!, ${'$'}page: Int!) { findCategoryById(brand: ${'$'}brand, environment: ${'$'}environment, locale: \"en-us\", id: ${'$'}id, productOptions: { pageSize: ${'$'}pageSize page: ${'$'}page } ) { __typename ...categoryFields } }  fragment productImageFields on ProductImage { name path }  fragment priceFields on Price { value }  fragment skuPriceRangeFields on SkuPriceRange { sale { __typename ...priceFields } retail { __typename ...priceFields } }  fragment seoFields on Seo { url }  fragment productFields on ProductBase { id name brand brandId shortDescription isPassportEligible availability { productDeliveryType deliveryMessage earliestShipDate latestShipDate earliestDefaultShipDate } image { __typename ...productImageFields } prices { __typename ...priceFields } skuPriceRange { __typename ...skuPriceRangeFields } seo { __typename ...seoFields } }  fragment entriesFields on FacetEntry { name value from to count }  fragment productFacetsFields on Facet { name displayOpen entries { __typename ...entriesFields } }  fragment categoryFields on Category { id products { __typename ...productFields } productFacets { __typename ...productFacetsFields } totalPages totalProducts }"
    }
}
