/*
 * Loads page content from the content service through Apollo, or hands the home page pieces to
 * HomeRepository. Each Apollo call runs on Dispatchers.IO inside ApiResult with an operation name,
 * using the environment read from resources once at construction. Content arrives untyped.
 * firstEntry turns it into a JSON tree and reads the first of its entries. pageSections converts
 * it to PageContent, fetches the products of each trending block's category, and turns each block
 * into sections.
 */
package com.store.mobile.app.core.feature.content

import android.content.res.Resources
import addon.product.fields.Product
import app.cart.model.Brand
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.content.raw.ChargesInformationEntry
import app.content.raw.CheckoutChargesDisclaimerEntry
import app.content.raw.PageContent
import app.home.HomeRepository
import app.network.constants.Result as ApiResult
import app.resources.FindCategoryByIdQuery
import app.resources.FindContentByQuery
import app.resources.GetCheckoutChargesDisclaimerContentQuery
import app.resources.GetProductListingPageContentQuery
import app.resources.GetSympathyProductListingPageContentQuery
import app.resources.GetWellProductListingPageContentQuery
import app.resources.ProductDetailPageContentQuery
import app.resources.R
import app.support.awaitData
import com.apollographql.apollo3.ApolloClient
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.store.mobile.app.core.feature.home.toSections
import content.api.ContentApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The content of the app's pages from the content service: the home page and its product carousels (through
 * [HomeRepository]), the product detail and product listing pages (their blocks as sections, a trending block with
 * its category's products), and the checkout's charge texts.
 */
class ContentApiImpl : ContentApi, KoinComponent {
    private val resources: Resources by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val homeRepository: HomeRepository by inject()
    /**
     * Read when the object is built, so Koin must be able to supply Resources at that point. The
     * value is not read again later.
     */
    private val env: String = resources.getString(R.string.key_apollo_content_stack_environment)

    override suspend fun getHome(): ApiResult<List<ContentSection>> = homeRepository.getHome()

    /** The home page's first product carousel. */
    override suspend fun getFeatureProducts(): ApiResult<List<ContentSection>> = homeRepository.getProductCarousel().map { listOf(it) }

    /** Every product carousel of the home page. */
    override suspend fun getTrendingProducts(): ApiResult<List<ContentSection>> = homeRepository.getHome().map { sections ->
        sections.filter { (it as? ContentSection.VariantColorBlock)?.variation == ContentVariation.PRODUCT }
    }

    override suspend fun getProductDetailsPage(): ApiResult<List<ContentSection>> = withContext(Dispatchers.IO) {
        ApiResult(PRODUCT_DETAIL_PAGE_QUERY) {
            pageSections(apolloClient.query(ProductDetailPageContentQuery(env)).awaitData().findContentByUID?.content)
        }
    }

    /** The listing page's content: the sympathy or get-well page for their listings, else the general one. */
    override suspend fun getProductListingPage(plpUrl: String?): ApiResult<List<ContentSection>> = withContext(Dispatchers.IO) {
        ApiResult(PRODUCT_LISTING_PAGE_QUERY) {
            // The URL is checked for sympathy before get-well, so a URL containing both loads the
            // sympathy page. A null URL loads the general page.
            val content = when {
                plpUrl?.contains("sympathy") == true ->
                    apolloClient.query(GetSympathyProductListingPageContentQuery(env)).awaitData().findContentByUID?.content
                plpUrl?.contains("get-well") == true ->
                    apolloClient.query(GetWellProductListingPageContentQuery(env)).awaitData().findContentByUID?.content
                else -> apolloClient.query(GetProductListingPageContentQuery(env)).awaitData().findContentByUID?.content
            }
            pageSections(content)
        }
    }

    /** The products that the confirmation offers next: the home page's first product carousel. */
    override suspend fun getOrderConfirmationPage(): ApiResult<ContentSection> = homeRepository.getProductCarousel()

    override suspend fun getCheckoutChargesDisclaimerContent(): ApiResult<CheckoutChargesDisclaimerEntry> = withContext(Dispatchers.IO) {
        ApiResult(GetCheckoutChargesDisclaimerContentQuery.OPERATION_NAME) {
            // The operation name comes from the generated query class, whereas the page queries
            // use the names in the companion.
            firstEntry(apolloClient.query(GetCheckoutChargesDisclaimerContentQuery(env)).awaitData().findContent?.content)
        }
    }

    override suspend fun getChargeInformationContent(contentType: String, query: String): ApiResult<ChargesInformationEntry>? =
        withContext(Dispatchers.IO) {
            ApiResult(FindContentByQuery.OPERATION_NAME) {
                firstEntry<ChargesInformationEntry>(
                    apolloClient.query(FindContentByQuery(Brand.FLOWERS.serverName, env, contentType, query)).awaitData().findContent?.content
                )
            }
        }

    /**
     * Converts through a JSON tree so content of any shape can be read, and only the first entry
     * becomes a T. Null content fails at !!, and so does a tree without "entries" or with an empty
     * array.
     */
    private inline fun <reified T> firstEntry(content: Any?): T =
        objectMapper.convertValue(objectMapper.valueToTree<JsonNode>(content!!)["entries"].first(), T::class.java)

    /** A page entry's blocks as sections; each trending block gets the products of its category. */
    private suspend fun pageSections(content: Any?): List<ContentSection> {
        // Both the content and its entry must be non-null, or !! throws.
        val blocks = objectMapper.convertValue(content!!, PageContent::class.java).entry!!.homeBlocks
        // Runs one category query per trending block, one after another. The map is keyed by
        // category id, so two blocks on the same category keep the later fetch. A block without an
        // id fails at !!.
        val products = blocks.mapNotNull { it.trendingProducts }.associate { block ->
            block.categoryIdOrIdentifier to categoryProducts(block.categoryIdOrIdentifier!!, block.numberOfProductsToShow)
        }
        // A block may yield several sections or none, flattened in block order. Each block
        // receives the whole products map.
        return blocks.flatMap { it.toSections(products) }
    }

    /**
     * Asks for the first page of count products. Null products and products without fields are
     * dropped, so fewer than count can come back.
     */
    private suspend fun categoryProducts(categoryId: String, count: Int): List<Product> =
        apolloClient.query(FindCategoryByIdQuery(Brand.FLOWERS.serverName, env, categoryId, count, 1)).awaitData()
            .findCategoryById?.categoryFields?.products.orEmpty().mapNotNull { it?.productFields }

    /**
     * The operation names under which the two page queries' results are reported.
     */
    companion object {
        private const val PRODUCT_DETAIL_PAGE_QUERY = "GetProductDetailPageContent"
        private const val PRODUCT_LISTING_PAGE_QUERY = "GetProductListingPageContent"
    }
}
