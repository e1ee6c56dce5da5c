/*
 * Builds clickstream analytics data for product listing and search pages. The string helpers
 * format a URL and a filter query suffix. getProductsForPLPAndSearch maps listing items to
 * ClickstreamEventRequest.Product entries, and callClickstreamEventForProductListingImpressions
 * passes a ProductListingImpressions to the ClickstreamService that Koin injects.
 */
package app.support

import app.resources.SearchProductQuery
import app.cart.model.CurrencyCode
import app.cart.model.FilterProductOptions as FilterInput
import app.campaign.models.ClickstreamEventRequest
import app.campaign.models.ProductListingImpressions
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import addon.product.fields.CategoryFields
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import protection.strings.ResourceStrings

object ProductListingTracker : KoinComponent {


    /**
     * Items per page, used to turn a page number and an index into an absolute position.
     */
    private const val PAGE_SIZE = 20
    private const val FILTER_PATH = "?facet="
    /**
     * Resolved lazily from Koin on first use.
     */
    private val clickstreamRepository: ClickstreamService by inject()

    suspend fun callClickstreamEventForProductListingImpressions(productListingImpressions: ProductListingImpressions) {
        clickstreamRepository.callClickstreamEventForProductListingImpressions(
            productListingImpressions
        )
    }

    /**
     * The steps run in order: strip the first pattern, turn each run of whitespace into one '+',
     * trim leading and trailing '+', replace the second pattern with '+', then lowercase. A '+'
     * that the last replacement adds at either end is not trimmed.
     */
    fun filterAndFormatUrl(url: String): String {
        return url
            .replace(Regex(ResourceStrings.getString("12055")), "")
            .replace(Regex("\\s+"), "+")
            .replace(Regex("^\\++|\\++$"), "")
            .replace(Regex(ResourceStrings.getString("12056")), "+")
            .lowercase()
    }

    fun getFilterPath(filterOptions: FilterInput?): String? {
        // Returns null when the options are null or have neither facets nor price ranges.
        if (filterOptions?.facets.isNullOrEmpty() && filterOptions?.priceRangeFilter?.ranges.isNullOrEmpty()) return null

        // Example: facets a and b with a range from 10 to 20 give "?facet=a&b&10-20". Empty joined
        // parts are dropped, so with a single part no separator appears.
        val facets = filterOptions?.facets?.joinToString("&")
        val priceRange =
            filterOptions?.priceRangeFilter?.ranges?.joinToString("&") {
                "${it.from}-${it.to}"
            }
        val filteredList = listOfNotNull(facets, priceRange).filter { it.isNotEmpty() }

        return filteredList.joinToString(
            separator = if (filteredList.size == 2) "&" else ResourceStrings.getString("12057"),
            prefix = FILTER_PATH
        )
    }

    fun <T> getProductsForPLPAndSearch(
        list: List<T>?,
        page: Int
    ): List<ClickstreamEventRequest.Product>? {
        // Page 3 gives an offset of 40, so its first item (index 0) gets position 41. A null list
        // returns null.
        val offset = (page - 1) * PAGE_SIZE
        return list?.mapIndexed { index, it ->
            val skuPriceFields = when (it) {
                is CategoryFields.CategoryProduct -> {
                    it.productFields
                }
                is SearchProductQuery.Product -> {
                    it.productFields
                }
                else -> null
            }
            // For any other item type skuPriceFields is null, so the name, the code and both price
            // lists are null. Every price entry, even a null one, is tagged with the US dollar
            // code.
            val retailPriceList = skuPriceFields?.skuPriceRange?.skuPriceRangeFields?.retail?.map {
                ClickstreamEventRequest.CurrencyValue(
                    currency = CurrencyCode.US_DOLLAR.value,
                    value = it?.priceFields?.value
                )
            }
            val salePriceList = skuPriceFields?.skuPriceRange?.skuPriceRangeFields?.sale?.map {
                ClickstreamEventRequest.CurrencyValue(
                    currency = CurrencyCode.US_DOLLAR.value,
                    value = it?.priceFields?.value
                )
            }
            ClickstreamEventRequest.Product(
                name = skuPriceFields?.name,
                baseCode = skuPriceFields?.id,
                skuPriceRange = ClickstreamEventRequest.SkuPriceRange(
                    sale = salePriceList,
                    retail = retailPriceList
                ),
                pageNumber = page,
                position = offset + (index + 1)
            )
        }
    }
}
