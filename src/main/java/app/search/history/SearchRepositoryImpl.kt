/*
 * Runs product searches and autosuggest lookups against a GraphQL content server through Apollo,
 * and hands the removal and clearing of search history to a lazily created history manager. A
 * search builds the paging, sort, facet and price-range options, queries by term, then fetches the
 * price rules for all returned products in one call when the dynamic pricing flag is on, and
 * attaches each product's rule while mapping it to content. Facets are mapped and may gain brand
 * entries. A product listing impression event is sent whenever the search found at least one
 * product.
 */
package app.search.history

import android.content.res.Resources
import app.resources.AutoSuggestQuery
import app.resources.R
import app.resources.SearchProductQuery
import app.pricing.dynamic.SkuPriceRules
import app.cart.model.Brand
import app.cart.model.FilterProductOptions as FilterOptions
import app.cart.model.SearchResult
import app.campaign.models.ProductListingImpressions
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.category.repository.ProductApi
import dynamicprice.api.DynamicPriceApi
import app.resources.types.ProductOptions
import app.resources.types.SortOrder
import ui.filter.withBrandFacetEntries
import app.support.ProductListingTracker
import app.support.fetchData
import app.support.isFlowersApp
import app.support.toContent
import app.support.toProductContent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.ApolloClient

class SearchRepositoryImpl : SearchRepository, KoinComponent {
    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val categoryRepository: ProductApi by inject()
    private val productPricingRepository: DynamicPriceApi by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()
    /**
     * Reading env here forces the lazy Koin lookup of Resources as soon as an instance is created,
     * so Resources must already be registered at that point.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment)

    private val historyManager by lazy { SearchHistoryManager() }
    override val history = MutableStateFlow<List<String>>(listOf())


    /**
     * The flag is checked again here as well as in getProductPricingDetails, so a product gets a
     * price rule only when the flag is on and the batch map holds its id; otherwise the result is
     * null.
     */
    private fun getProductPricingDetail(
        productPricingDetails: Map<String, SkuPriceRules>?,
        product: SearchProductQuery.Product
    ) = if (apptimizeRepository.isShowDynamicPricingForProduct() && productPricingDetails != null) {
        productPricingDetails.get(product.productFields.id)
    } else {
        null
    }

    /**
     * Builds one batch request for the page. Missing or blank ids are dropped, so products with
     * ids "a", " " and null send only ["a"]. The result is null when the flag is off, no ids
     * remain, the call fails (getOrNull) or the returned map is empty, and callers treat null as
     * no pricing.
     */
    private suspend fun getProductPricingDetails(products: List<SearchProductQuery.Product?>?): Map<String, SkuPriceRules>? {
        if (!apptimizeRepository.isShowDynamicPricingForProduct())
            return null
        val ids: List<String>? = products?.mapNotNull { it?.productFields?.id?.ifBlank { null } }
        return if (ids.isNullOrEmpty()) null else productPricingRepository.getDynamicPriceListing(ids).getOrNull()?.ifEmpty {
            null
        }
    }

    override fun removeFromHistory(searchTerm: String) {
        historyManager.remove(searchTerm = searchTerm)
    }

    override fun clearHistory() {
        historyManager.clear()
    }

    /**
     * The phrases that the content server suggests for the input (AutoSuggest), while the
     * autosuggest flag is on; with it off, none.
     */
    override suspend fun getSuggestions(searchInput: String): List<String> =
        if (!apptimizeRepository.isAutoSuggestEnabled()) listOf()
        else apolloClient.query(AutoSuggestQuery(env, Optional.Present(searchInput))).fetchData().autoSuggest?.phrases.orEmpty().filterNotNull()

    /**
     * An orderBy inside filterOptions overrides the orderBy argument. When the response has no
     * findProductsBySearchTerm block, an empty result with zero pages and products is returned.
     */
    override suspend fun search(
        searchTerm: String,
        page: Int,
        pageSize: Int,
        orderBy: SortOrder,
        filterOptions: FilterOptions?
    ): SearchResult {

        val optionsInput = ProductOptions(
            page = Optional.Present(page),
            pageSize = Optional.Present(pageSize),
            facetsToExclude = Optional.Present(true),
            prefetchPricingRequests = Optional.Present(true),
            orderBy = Optional.Present(filterOptions?.orderBy ?: orderBy),
            facets = Optional.presentIfNotNull(filterOptions?.facets),
            priceRangeFilter = categoryRepository.getPriceRangeInput(filterOptions?.priceRangeFilter),
            excludeFacets = categoryRepository.getExcludeFacetsInput(true)
        )

        val searchProductQuery = SearchProductQuery(
            brand = Brand.HARRY_AND_DAVID.serverName,
            environment = env,
            term = searchTerm,
            productOptions = Optional.Present(optionsInput)
        )
        val searchResult = apolloClient.query(searchProductQuery).fetchData()
        return searchResult.findProductsBySearchTerm?.let {
            // Missing totals become 0. A zero totalProducts also stops the impression event below.
            val totalPages = it.totalPages ?: 0
            val totalProducts = it.totalProducts ?: 0
            // Pricing is fetched once for the whole page before mapping, not once per product.
            val productPricingDetails = getProductPricingDetails(searchResult.findProductsBySearchTerm?.products)
            // Each mapped product is copied with the overall totals. Null products, and those
            // whose mapping gives null, are dropped.
            val products = it.products?.mapNotNull { product ->

                product?.productFields?.toProductContent(

                    productPricingDetail = getProductPricingDetail(
                    productPricingDetails = productPricingDetails,
                    product = product
                ))?.copy(

                 totalItems = totalProducts,
                    totalPages = totalPages)
            }.orEmpty()
            // Outside the flowers app the brand section is always shown
            val showBrandSection = if (isFlowersApp()) apptimizeRepository.isShowBrandSectionInFilter() else true
            // showBrandSection is passed to toContent and also decides whether brand facet entries
            // are added to the mapped list.
            val facets = searchResult.findProductsBySearchTerm?.productFacets?.mapNotNull {
                it?.productFacetsFields?.toContent(showBrandSection)
            }?.let { facetList -> if (showBrandSection) facetList.withBrandFacetEntries() else facetList }

            // For the term "roses" with no filter path, categoryUrl becomes "searchterm/" followed
            // by the formatted term. Any filter path is appended after it.
            if (totalProducts > 0) {
               val formattedSearchTerm = ProductListingTracker.filterAndFormatUrl(url = searchTerm)
               ProductListingTracker.callClickstreamEventForProductListingImpressions(
                   ProductListingImpressions(
                       screenName = "search",
                       categoryUrl = (SEARCH_ENDPOINT + "/" + formattedSearchTerm + ProductListingTracker.getFilterPath(
                           filterOptions = filterOptions
                       ).orEmpty()),
                       categoryName = "",
                       searchTerm = formattedSearchTerm,
                       products = ProductListingTracker.getProductsForPLPAndSearch(
                           list = searchResult.findProductsBySearchTerm?.products, page = page
                       )
                   )
               )
            }

            // When the response has no facets, filters becomes an empty list.
            SearchResult(
                products = products,
                totalPages = totalPages,
                totalProducts = totalProducts,
                filters = facets.orEmpty()
            )
        } ?: SearchResult(
            products = listOf(),
            totalPages = 0,
            totalProducts = 0,
            filters = listOf()
        )
    }

    companion object {
        /**
         * Used as the first path segment of the categoryUrl in impression events.
         */
        const val SEARCH_ENDPOINT = "searchterm"
    }
}
