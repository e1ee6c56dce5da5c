/*
 * Declares suspend calls for product listings: top products, category items, Galvevia items, and a
 * listing page fetched by URL with paging, sort, brand, price and other filters. Two non-suspend
 * helpers build optional query inputs for excluded facets and price ranges, and BrandFilter
 * chooses between the default brand, no brand or an explicit brand name.
 */
package app.category.repository

import app.cart.model.GalveviaProduct
import app.cart.model.FilterProductOptions as PriceRangeFilter
import app.cart.model.ProductContent
import app.cart.model.ProductListingPage
import app.network.constants.Result as ApiResult
import app.resources.types.FieldRanges
import app.resources.types.SortOrder
import com.apollographql.apollo3.api.Optional

interface ProductApi {
    suspend fun getTopProducts(pageSize: Int = 10, page: Int = 1): List<ProductContent>
    suspend fun getProductItems(categoryId: String, brand: String = "examplebrand", pageSize: Int = 5, page: Int = 1): ApiResult<List<ProductContent>>
    suspend fun getGalveviaItems(categoryId: String, brand: String = "examplebrand", pageSize: Int = 5, page : Int = 1): ApiResult<List<GalveviaProduct>>
    /**
     * With only a URL given, this asks for page 1 of six items sorted by best sellers under the
     * default brand, with no zip code or price filter.
     */
    suspend fun getPageByUrl(
        url: String,
        pageSize: Int = 6,
        page: Int = 1,
        orderBy: SortOrder? = SortOrder.BEST_SELLERS,
        zipCode: String? = null,
        byBrand: BrandFilter = BrandFilter.DefaultBrand,
        filterProductOptions: PriceRangeFilter? = null,
        locationType : String? = null,
        occasionCode: String? = null,
        isSubscription: Boolean? = false,
        screenName: String? = null
    ): ApiResult<ProductListingPage>

    fun getExcludeFacetsInput(isForSearchAPI: Boolean = false): Optional<List<String>>

    fun getPriceRangeInput(priceRangeFilter: PriceRangeFilter.PriceRangeFilter?): Optional<FieldRanges>

    sealed class BrandFilter {
        object DefaultBrand : BrandFilter()
        object NoBrand : BrandFilter()
        data class Explicit(val brand: String) : BrandFilter()
    }
}
