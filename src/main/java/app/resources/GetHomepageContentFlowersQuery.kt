/*
 * Defines an Apollo Kotlin GraphQL query that takes brand, environment and viewport strings and
 * returns home page content together with categories and their products. Apollo calls
 * serializeVariables to write the three constructor values as request variables. It sends either
 * document() or the id() value, then decodes the response through adapter() into Data. In Data,
 * FindHomePage holds untyped content and a nullable list of nullable categories. rootField() ties
 * the shared root selections to the Query type for cache normalization.
 */
package app.resources

import addon.product.fields.CategoryFieldsHomePage
import app.content.adapters.BrandEnvironmentViewportInputAdapter
import app.content.adapters.HomePageQueryAdapters
import app.graphql.queries.HomePageQuery
import app.resources.types.QueryType
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetHomepageContentFlowersQuery(
    val brand: String,
    val environment: String,
    val viewport: String
) : Query<GetHomepageContentFlowersQuery.Data> {
    /**
     * findHomePage is nullable, matching that field's lack of a non-null marker in
     * OPERATION_DOCUMENT.
     */
    data class Data(val findHomePage: FindHomePage?) : Query.Data

    /**
     * content is typed Any? because the document selects it with no sub-fields; categories allows
     * both a missing list and null entries inside it.
     */
    data class FindHomePage(val content: Any?, val categories: List<Category?>?) {
        override fun toString(): String {
            return "FindHomePage(content=$content, categories=$categories" +
                StringLookup.lookupStringFlagged("7239")
        }
    }

    /**
     * Pairs each category's __typename with the data from the categoryFieldsHomePage fragment,
     * mirroring the fragment spread in the document.
     */
    data class Category(val __typename: String, val categoryFieldsHomePage: CategoryFieldsHomePage)

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "GetHomepageContentFlowers"
    }

    /**
     * Hands this instance to a shared adapter; the names it writes must match the $brand,
     * $environment and $viewport variables declared in OPERATION_DOCUMENT.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BrandEnvironmentViewportInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return HomePageQueryAdapters.FindHomePageAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                "data",
                QueryType.type
            )
            .selections(HomePageQuery.__root)
            .build()
    }

    override fun toString(): String {
        return "GetHomepageContentFlowersQuery(brand=$brand, environment=$environment, viewport=$viewport" +
            StringLookup.lookupStringFlagged("7255")
    }

    companion object {
        /**
         * Fixed identifier returned by id(); Apollo can send it in place of the full document when
         * persisted queries are used, so it has to stay in step with OPERATION_DOCUMENT.
         */
        const val OPERATION_ID =
            "84e5e2a88df71cb29e7766c615c012bb87ab23e632a8a6edaccae4ae3721a4d4"

        @JvmField
        val OPERATION_NAME: String = StringLookup.lookupStringFlagged("7252")

        /**
         * This is a getter, so the string is rebuilt on each access, and ${'$'} emits a literal
         * dollar sign for GraphQL variables. The fragments nest: categoryFieldsHomePage uses
         * productFields, which in turn uses the image, price, SKU price range and SEO fragments.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetHomepageContentFlowers(${'$'}brand: String!, ${'$'}environment: String!, ${'$'}viewport: String!) { findHomePage(brand: ${'$'}brand, environment: ${'$'}environment, viewport: ${'$'}viewport) { content categories { __typename ...categoryFieldsHomePage } } }  fragment productImageFields on ProductImage { name path }  fragment priceFields on Price { value }  fragment skuPriceRangeFields on SkuPriceRange { sale { __typename ...priceFields } retail { __typename ...priceFields } }  fragment seoFields on Seo { url }  fragment productFields on ProductBase { id name brand brandId shortDescription isPassportEligible availability { productDeliveryType deliveryMessage earliestShipDate latestShipDate earliestDefaultShipDate } image { __typename ...productImageFields } prices { __typename ...priceFields } skuPriceRange { __typename ...skuPriceRangeFields } seo { __typename ...seoFields } }  fragment categoryFieldsHomePage on Category { id products { __typename ...productFields } }"
    }
}
