/*
 * Drives a product detail screen. onLoadProduct resolves a page URL, falling back to a SKU lookup,
 * then fetches the product page, publishes it through state flows and a shared detail flow, and
 * logs view events. Failures are sent to error or outage screens through the event bus.
 * loadOtherContentsImpl builds the content below the product from a category grid, recommendations
 * or feature/trending lists, and flavor-specific sections, then trims and tags its first colour
 * block. The recommendations response is kept so later impression logging and content tagging can
 * reuse its campaign details.
 */
package app.flowers.ui.productdetail

import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringLookup
import app.resources.R
import app.support.AppFlavor
import app.support.EventStream
import app.support.OutageType
import app.main.helpers.events.NavigationHelper
import app.resources.types.SortOrder
import app.core.repository.datadog.DataDogRepository
import app.recommendedproducts.RecommendedProductsUseCase
import app.cart.model.AddonCategory
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.Product4 as Product
import app.cart.model.ProductContent
import app.cart.model.ProductPage
import app.ui.detailheader.DetailActivityDataFlow
import app.campaign.models.Recommendations as CampaignResponse
import app.analytics.tracking.FeatureFlags
import com.example.app.core.data.repository.braze.BrazeRepository
import app.category.repository.ProductApi as CategoryProductApi
import app.cart.CartRepository
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import content.api.ContentApi
import app.product.repository.ProductApi
import app.analytics.kochava.AnalyticsTracker
import app.network.constants.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException

class ProductDetailViewModel : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()
    private val recommendedProductsUseCase: RecommendedProductsUseCase by inject()
    private val productRepository: ProductApi by inject()
    private val categoryRepository: CategoryProductApi by inject()
    private val pageContentRepository: ContentApi by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val trackingRepository: AnalyticsTracker by inject()
    val sharedPreferences: SharedPreferences by inject()
    private val clickstreamRepository: ClickstreamService by inject()
    private val apptimizeRepository: FeatureFlags by inject()
    private val checkoutRepository: CartRepository by inject()
    private val dataDogRepository: DataDogRepository by inject()

    /**
     * Raised at the start of onLoadProductImpl and lowered in its finally block, so it resets
     * after success, failure or cancellation.
     */
    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    val hasContent = MutableStateFlow(false)
    val productPage = MutableStateFlow<ProductPage?>(null)
    val title = MutableStateFlow("")
    val otherPageBlocks = MutableStateFlow<List<ContentSection>>(emptyList())
    private val recommendedProductsResponse = MutableStateFlow<CampaignResponse?>(null)
    /**
     * Has no replay, so only collectors subscribed when loadRecommendedProductsImpl emits receive
     * the list. The list itself is null when the response has no products.
     */
    val recommendedProductsFlow = MutableSharedFlow<List<CampaignResponse.Product>?>()
    var recommendedProducts : List<ProductContent>? = emptyList()
    var initialZipCode: String? = null
    val shouldLocationSelectorViewScroll = MutableStateFlow(false)
    var occasionCode: String? = null
    val isClickstreamEventLogged = MutableStateFlow(false)

    /**
     * onLoadProduct sets productUrl and productSku together, and retryOnLoadProduct reuses both.
     * productUrl can also be replaced by the result of the SKU lookup.
     */
    internal var productUrl: String? = null
    internal var productSku: String? = null

    /**
     * Snapshot of the cart's passport state taken when the view model is built.
     * reloadSimilarProductsPrice compares against it to detect a change and then updates it.
     */
    private var isPassportItemAddedLastStatus: Boolean? = checkoutRepository.isPassportAdded.value
    val isPassportAdded : StateFlow<Boolean?> = checkoutRepository.isPassportAdded

    companion object {
        private const val FIND_PRODUCT_URL_FORM_SKU_QUERY = "FindProductUrlFromSkuQuery"

        private const val TAG = "ProductDetailScreenViewModel"
        private const val FIND_PRODUCT_PAGE_BY_URL_QUERY = "FindProductPageByUrlQuery"
        private const val GRID_SIZE = 2
        private const val CAROUSEL_PRODUCTS_ITEM_COUNT = 7
    }

    /**
     * popScreen decides whether the current screen is removed before the outage screen is pushed.
     * handleLoadError passes true for any exception that is not an IOException.
     */
    private fun showOutageScreen(popScreen: Boolean) {
        if (popScreen) {
            NavigationHelper.popScreen(eventBus)
        }
        NavigationHelper.navigateTo(eventBus, R.id.screen_outage)
    }

    /**
     * Always pops the current screen first, so the failure screen replaces it instead of stacking
     * on top. Other errors open the outage screen with PAGE_ERROR in its bundle.
     */
    private fun showErrorScreen(isContentError: Boolean = false) {
        NavigationHelper.popScreen(eventBus)
        if (isContentError) {
            NavigationHelper.navigateTo(eventBus, R.id.screen_content_failure)
        } else {
            val bundle = bundleOf(
                "outageType" to OutageType.PAGE_ERROR
            )
            NavigationHelper.navigateTo(eventBus, R.id.screen_outage, bundle)
        }
    }

    /**
     * A clickstream exception is logged and swallowed, so it does not fail the product load.
     * Cancellation is rethrown so the coroutine still stops.
     */
    private suspend fun logClickstreamEventProductView(product: Product?) {
        try {
            clickstreamRepository.callClickstreamProductViewEvent(product)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).logError("ErrorWhileDataParsing")
        }
    }

    /**
     * Returns without touching productUrl when no SKU is set. If the lookup fails, the error is
     * logged and productUrl becomes an empty string instead of null, so the caller's request still
     * runs.
     */
    private suspend fun loadProductUrlFromSku() {
        val sku = productSku ?: return
        val result: Result<String> = try {
            Result.Success(productRepository.getProductUrlFromSku(sku))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e, FIND_PRODUCT_URL_FORM_SKU_QUERY).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
        productUrl = result.getOrNull() ?: ""
    }

    /**
     * isError is set before navigating, and the DataDog log comes after the screen change.
     */
    private fun handleLoadError(e: Exception) {
        Log.d(TAG, StringLookup.lookupStringFlagged("11680"), e)
        this.isError.value = true
        // Client errors show the page error screen, anything else the outage screen
        when (e) {
            is NullPointerException ->
                showErrorScreen(true)
            is HttpException -> {
                // For example, a 404 shows the page error screen. A 503 shows the outage screen
                // with the current screen popped, because HttpException is not an IOException.
                if (e.code() in 400..499) {
                    showErrorScreen()
                } else {
                    showOutageScreen(e !is IOException)
                }
            }

            else -> {
                // For example, an IOException from a dropped connection shows the outage screen
                // without popping. Any other exception pops the current screen first.
                showOutageScreen(e !is IOException)
            }
        }

        // Falls back to localizedMessage and then to an empty string, so logError always gets a
        // non-null message.
        val message = e.message ?: e.localizedMessage ?: ""
        dataDogRepository.logError(message = message, query = FIND_PRODUCT_PAGE_BY_URL_QUERY, isError = true, exception = e)
    }

    /**
     * Returns null when there is no product or canonical URL. Otherwise the first line holds name,
     * domain and base code, the next holds the canonical URL, and a "^^"-prefixed suffix adds the
     * part-number ID, a looked-up string and the delivery type.
     */
    fun productDataForShare(): String? {
        val product = productPage.value?.product ?: return null
        val canonicalUrl = product.seo?.canonicalUrl ?: return null
        val domainName = runCatching { URL(canonicalUrl).host }.getOrNull()?.drop(4)
        val partNumber = "^^${productPage.value?.product?.getIDFromPartNumber()}${StringLookup.lookupStringFlagged("11681")}${productPage.value?.product?.availability?.productDeliveryType}"
        return "${productPage.value?.product?.name} | $domainName" +
                " - ${productPage.value?.product?.baseCode}\n" +
                "$canonicalUrl" +
                partNumber
    }

    /**
     * Loads the recommended products for the current product and emits them
     */
    suspend fun loadRecommendedProductsImpl() {
        // The boolean argument is true when the first SKU carries a sympathyValue, and a missing
        // part number is sent as an empty string. The response is stored so loadOtherContentsImpl
        // and logClickstreamEventProductsImpression can read its campaign details.
        recommendedProductsResponse.value = recommendedProductsUseCase(
            productPage.value?.product?.productSkus?.first()?.sympathyValue != null,
            productPage.value?.product?.partNumber ?: "",
            resources.getString(R.string.clickstream_recommended_products_api_interaction_name),
            StringLookup.lookupStringFlagged("11679")
        )
        // Nothing is emitted when the use case returns null, so collectors keep their previous
        // list.
        recommendedProductsResponse.value?.let {
            recommendedProductsFlow.emit(it.products)
        }
    }

    /**
     * Loads the content blocks shown below the product details
     */
    fun loadOtherContents() {
        viewModelScope.launch {
            launch {
                loadOtherContentsImpl()
            }
        }
    }

    /**
     * Sections are added in a fixed order: the grid, then recommendations or the feature/trending
     * list, then the celebration-only details sections. Only the first VariantColorBlock among
     * them is post-processed below.
     */
    internal suspend fun loadOtherContentsImpl() {
        val sections = mutableListOf<ContentSection>()

        // Requests page 1 of the category, sorted by best sellers, with GRID_SIZE (2) items. The
        // grid is added, retitled, only when the request succeeds with at least one item.
        val gridResult = categoryRepository.getPageByUrl(
            "/birthdayflowers",
            GRID_SIZE,
            1,
            SortOrder.BEST_SELLERS
        )
        if (gridResult is Result.Success &&
            gridResult.value.gridContent.subContents.isNotEmpty()) {
            sections.add(ContentSection.GridSection(gridResult.value.gridContent.copy(title = StringLookup.lookupStringFlagged("11678")),
                ContentVariation.PRODUCT))
        }

        // Recommendations replace the feature or trending list only when the list is non-empty and
        // the flag is on. Otherwise the flavor picks which list is fetched, and a failed fetch
        // adds nothing.
        if (!recommendedProducts.isNullOrEmpty() && apptimizeRepository.isShowProductRecommendationsOnPDP()) {
            // Each recommended item is copied with the recommended-products category name, so the
            // held list's items are not changed.
            val recommendedProductContent = recommendedProducts?.map { it.copy(categoryName = AddonCategory.RECOMMENDED_PRODUCTS.categoryName) } ?: emptyList()
            sections.add(ContentSection.VariantColorBlock(
                ProductContent(title = resources.getString(R.string.label_similar_gifts_viewed), subContents = recommendedProductContent, experimentData = recommendedProductsResponse.value?.campaign?.campaignDetails?.firstOrNull()),
                ContentVariation.PRODUCT, R.color.light_beige))
        } else {
            val more = if (!AppFlavor.isCelebrationApp()) {
                pageContentRepository.getFeatureProducts()
            } else {
                pageContentRepository.getTrendingProducts()
            }
            sections.addAll(more.getOrNull() ?: emptyList())
        }
        if (AppFlavor.isCelebrationApp()) {
            val productDetailsSections = pageContentRepository.getProductDetailsPage()
            sections.addAll(productDetailsSections.getOrNull() ?: emptyList())
        }

        if (sections.isNotEmpty()) {
            // Only the first VariantColorBlock is processed, and its content is changed in place,
            // not copied.
            sections.firstOrNull { it is ContentSection.VariantColorBlock }
                ?.let { section ->
                    (section as? ContentSection.VariantColorBlock)?.let { block ->
                        val filtered = block.content.subContents.toMutableList().apply {
                            // Items matched by DeepLinkFilter for this view model are dropped
                            // before the cap is applied.
                            removeAll(DeepLinkFilter(this@ProductDetailViewModel))
                        }
                        // Caps the carousel at CAROUSEL_PRODUCTS_ITEM_COUNT. For example, 10
                        // remaining items become the first 7, while 5 stay as they are.
                        block.content.subContents = if (filtered.size > CAROUSEL_PRODUCTS_ITEM_COUNT)
                            filtered.subList(0, CAROUSEL_PRODUCTS_ITEM_COUNT)
                        else
                            filtered
                        if (AppFlavor.isCelebrationApp()) {
                            // The title is replaced only in the celebration flavor, and only when
                            // no recommended products are held.
                            if (recommendedProducts.isNullOrEmpty()) {
                                block.content.title = resources.getString(R.string.customers_also_viewed)
                            }
                        }
                        block.content.deepLink = null
                        // Tags each item with the current product's name and canonical URL for
                        // analytics. Experiment data is attached only when the recommendations
                        // flag is on, and this applies to whichever block came first.
                        block.content.subContents.forEach {
                            it.productNameForAnalytics = productPage.value?.product?.name
                            it.productUrlForAnalytics = productPage.value?.product?.seo?.canonicalUrl
                            if (apptimizeRepository.isShowProductRecommendationsOnPDP())
                                it.experimentData = recommendedProductsResponse.value?.campaign?.campaignDetails?.firstOrNull()
                        }
                    }
                }
        }

        // Assigned even when empty, replacing any earlier sections.
        otherPageBlocks.value = sections
    }

    /**
     * Stores url and sku so retryOnLoadProduct can repeat the same request.
     */
    fun onLoadProduct(url: String?, sku: String?) {
        productUrl = url
        productSku = sku
        viewModelScope.launch {
            onLoadProductImpl()
        }
    }

    /**
     * Cancellation is rethrown ahead of the general catch, so leaving the screen does not open an
     * error screen. Every other exception goes to handleLoadError.
     */
    internal suspend fun onLoadProductImpl() {
        try {
            isLoading.value = true
            isError.value = false

            // A null or blank URL triggers the SKU lookup. If the URL was null and no SKU is set,
            // the !! below throws NullPointerException, which handleLoadError sends to the content
            // failure screen.
            if (productUrl.isNullOrBlank()) loadProductUrlFromSku()

            val page = productRepository.getProductPageByUrl(productUrl!!)
            if (page.product == null) {
                isError.value = true
                showErrorScreen(true)
            } else {
                hasContent.value = true
                productPage.value = page
                // The page is also published to the shared DetailActivityDataFlow, so readers
                // outside this view model get the same object.
                DetailActivityDataFlow.productPage.value = page
                title.value = page.product.name
                if (AppFlavor.isFlowersApp()) {
                    // Braze and tracking calls run on the IO dispatcher and only in the Flowers
                    // flavor. The clickstream event after them is logged for every flavor.
                    withContext(Dispatchers.IO) {
                        val product = productPage.value?.product
                        brazeRepository.logProductViewed(product)
                        product?.let { trackingRepository.trackViewPDP(productName = it.name) }
                    }
                }
                logClickstreamEventProductView(productPage.value?.product)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleLoadError(e)
        } finally {
            isLoading.value = false
        }
    }

    fun retryOnLoadProduct() {
        onLoadProduct(productUrl, productSku)
    }

    /**
     * Reloads only when dynamic pricing is on and the passport state differs from the last seen
     * value. For example, last false and now true triggers a reload, while true then true does
     * nothing. The snapshot is updated in every case.
     */
    fun reloadSimilarProductsPrice() {
        viewModelScope.launch {
            if (apptimizeRepository.isShowDynamicPricingForProduct() &&
                isPassportItemAddedLastStatus != isPassportAdded.value) {
                // With recommendations on, the use case is called again; otherwise all content
                // sections are rebuilt.
                if (apptimizeRepository.isShowProductRecommendationsOnPDP()) loadRecommendedProductsImpl()
                else loadOtherContents()
            }
            isPassportItemAddedLastStatus = isPassportAdded.value
        }
    }

    /**
     * Logs nothing unless a stored response has products and at least one campaign detail. A
     * missing canonical URL is sent as an empty string.
     */
    suspend fun logClickstreamEventProductsImpression() {
        val response = recommendedProductsResponse.value ?: return
        val products = response.products ?: return
        val pageUrl = productPage.value?.product?.seo?.canonicalUrl
        val experimentData = response.campaign.campaignDetails.firstOrNull() ?: return
        clickstreamRepository.callClickstreamRecommendedProductsImpressionEvent("product", pageUrl.orEmpty(), experimentData, products)
    }

    fun startStopAction(actionStat: String, actionName: String, attrArgs: Map<String, Any>) {
        dataDogRepository.startStopAction(actionStat, actionName, attrArgs)
    }

    /**
     * Records in isClickstreamEventLogged whether the caller reports the clickstream event as
     * sent.
     */
    fun updateClickstreamEvent(isEventLogged: Boolean) {
        isClickstreamEventLogged.value = isEventLogged
    }

}
