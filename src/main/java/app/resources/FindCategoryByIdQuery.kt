/*
 * Defines an Apollo GraphQL query that fetches one category by id, together with a page of its
 * products and its facets. The five constructor values are written out as the query's variables by
 * SearchInputAdapter2. The JSON response is read into Data by FindCategoryByIdAdapter. rootField
 * supplies the compiled selection tree under the query root type.
 */
package app.resources

import app.content.adapters.CategoryQueryAdapters
import app.content.adapters.SearchInputAdapter2
import addon.product.fields.CategoryFields
import app.graphql.queries.CategoryByIdQuery
import app.resources.types.QueryType
import app.strings.StringLookup

import java.io.IOException

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj


/**
 * The five properties match the five non-null variables declared in OPERATION_DOCUMENT, so adding
 * or renaming one means changing both the document and SearchInputAdapter2.
 */
data class FindCategoryByIdQuery(
    val brand: String,
    val environment: String,
    val id: String,
    val pageSize: Int,
    val page: Int,
) : Query<FindCategoryByIdQuery.Data> {
    override fun id(): String = "75c6c029a926e065443b2befcb3c518aec47d7f2d7ef4af2c64c95f0cb8c2a75"
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT
    /**
     * obj() wraps the category adapter so it can read the object that the response places under
     * data.
     */
    override fun adapter(): Adapter<Data> = CategoryQueryAdapters.FindCategoryByIdAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter has to write keys named brand, environment, id, pageSize and page, because
        // the server binds the variables by those names.
        SearchInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        val type = QueryType.type
        // The root field name comes from the string table rather than a literal, so it must
        // resolve to the field named in the document.
        val name = StringLookup.lookupStringFlagged("6967")
        return CompiledField.Builder(name, type)
            .selections(CategoryByIdQuery.__root)
            .build()
    }

    /**
     * findCategoryById is null when the response carries null for that field.
     */
    data class Data(val findCategoryById: FindCategoryById?) : Query.Data
    /**
     * __typename is present because the document requests it next to the categoryFields fragment
     * spread.
     */
    data class FindCategoryById(val __typename: String, val categoryFields: CategoryFields)

    companion object {
        @JvmField
        val OPERATION_ID = StringLookup.lookupStringFlagged("6965")
        const val OPERATION_NAME = "FindCategoryById"
        /**
         * ${'$'} produces a literal dollar sign, so Kotlin does not read $brand as a template. The
         * locale is fixed to en-us rather than passed as a variable, and every fragment the query
         * spreads is defined in the same string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindCategoryById(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}id: String!, ${'$'}pageSize: Int!, ${'$'}page: Int!) { findCategoryById(brand: ${'$'}brand, environment: ${'$'}environment, locale: \"en-us\", id: ${'$'}id, productOptions: { pageSize: ${'$'}pageSize page: ${'$'}page } ) { __typename ...categoryFields } }  fragment productImageFields on ProductImage { name path }  fragment priceFields on Price { value }  fragment skuPriceRangeFields on SkuPriceRange { sale { __typename ...priceFields } retail { __typename ...priceFields } }  fragment seoFields on Seo { url }  fragment productFields on ProductBase { id name brand brandId shortDescription isPassportEligible availability { productDeliveryType deliveryMessage earliestShipDate latestShipDate earliestDefaultShipDate } image { __typename ...productImageFields } prices { __typename ...priceFields } skuPriceRange { __typename ...skuPriceRangeFields } seo { __typename ...seoFields } }  fragment entriesFields on FacetEntry { name value from to count }  fragment productFacetsFields on Facet { name displayOpen entries { __typename ...entriesFields } }  fragment categoryFields on Category { id products { __typename ...productFields } productFacets { __typename ...productFacetsFields } totalPages totalProducts }"
    }
}
