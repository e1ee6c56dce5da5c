/*
 * Drives a paged product listing screen. The init block combines the zip code, location type and
 * filter flows, so any change that alters the request parameters resets paging and starts a
 * clearing reload. loadNextPage cancels any running load and calls loadNextPageImpl, which fetches
 * one page from ProductApi, builds the header once, and appends grid sections to
 * pageBlocksCardGridMap while sending matching actions on localBus. loadMetadata fills pageBreaker
 * and relatedContent from ContentApi, and the first page reads pageBreaker to place a breaker
 * among the products. categoryUrl must be set through loadCategoryUrl before any page request is
 * made. First-page failures lead to an empty state or a navigation.
 */
package app.ui.pageblock

import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AnalyticsEvent as AnalyticsEvent3
import app.cart.model.AnalyticsParam
import app.network.constants.Result as ApiResult
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions
import app.cart.model.ProductContent
import app.zipcode.ZipCodeDetail
import app.zipcode.ZipCodeStatus
import app.category.repository.ProductApi
import app.cart.CartRepository
import content.api.ContentApi
import app.core.repository.datadog.DataDogRepository
import app.resources.types.SortOrder
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.CartException
import app.support.DateRuntimeException
import app.support.EventStream
import app.support.OutageType
import app.support.ValidationException
import app.main.helpers.events.NavigationHelper
import app.support.orDefault
import app.support.unwrapFirstGroup
import app.wine.productcontents.MarkdownCollapseState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import app.strings.StringLookup
import com.shop.mobile.app.ui.screens.pageblock.PageSetupAction

class ProductListingViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    companion object {
        /**
         * Page size sent with every getPageByUrl request.
         */
        const val GRID_SIZE = 20
        /**
         * Number of products shown before the breaker on a split first page. For example, 20
         * products become a 6-item grid, then the breaker, then a 14-item grid.
         */
        const val CONTENT_BREAKER_POSITION = 6
        private const val IMAGE_URL = "https://images.contentstack.io/v3/assets/STACK_API_KEY/ASSET_UID/ASSET_ID/IMAGE_(1).png"

        /**
         * Saved-state key that is read once into isFromPushOrDeepLink.
         */
        const val IS_FROM_PUSH_OR_DEEP_LINK = "is_from_push_or_deep_link"
    }

    /**
     * Required by loadNextPageImpl, which returns without a request while this is null. It is also
     * the value isExcludedCategoryUrl checks.
     */
    var categoryUrl: String? = null
    /**
     * Only stored by loadCategoryUrl. Requests take the zip code from zipCodeDetail instead.
     */
    var initialZipCode: String? = null
    /**
     * Only stored by loadCategoryUrl. Requests use selectedLocationType instead.
     */
    var locationType: String? = null
    var isSubscription: Boolean = false
    var rcpId: String? = null
    /**
     * Overwritten from every successful page that has products.
     */
    private var categoryId: String? = null

    private val eventBus: EventStream by inject()
    private val categoryRepository: ProductApi by inject()
    private val pageContentRepository: ContentApi by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val dataDogRepository: DataDogRepository by inject()
    private val checkoutRepository: CartRepository by inject()

    val isFromPushOrDeepLink: Boolean =
        savedStateHandle.get<Boolean>(IS_FROM_PUSH_OR_DEEP_LINK).orDefault()
    /**
     * Chosen in loadCategoryUrl and sent unchanged with every page request.
     */
    private var byBrand: ProductApi.BrandFilter = ProductApi.BrandFilter.DefaultBrand
    private var occasionCode: String? = null
    /**
     * getZipCode passes this on only when its status is VALID and the screen is not in
     * shop-international mode.
     */
    private val zipCodeDetail = MutableStateFlow<ZipCodeDetail?>(null)
    private val selectedLocationType = MutableStateFlow<String?>(null)

    val title = MutableStateFlow<CharSequence?>(null)
    val headerContent = MutableStateFlow<ProductContent?>(null)
    val relatedContent = MutableStateFlow<List<ContentSection>>(emptyList())
    /**
     * Keys follow product_listing_N. The same map instance is changed in place and assigned again,
     * and a StateFlow does not emit a value equal to its current one. Observers therefore only see
     * a new map on creation or reset, while localBus carries each single addition.
     */
    val pageBlocksCardGridMap = MutableStateFlow<MutableMap<String, ContentSection.GridSection>?>(null)
    val pageBlockBreaker = MutableStateFlow<ContentSection.BreakerSection?>(null)

    // A queue, not a StateFlow, so no action is lost when several are sent in one step.
    private val localBusQueue = Channel<PageBlockAction>(Channel.UNLIMITED)
    val localBus = localBusQueue.receiveAsFlow()
    /**
     * Holds the last breaker from loadMetadata. pageBlockBreaker is set only once this breaker has
     * actually been placed in the list.
     */
    val pageBreaker = MutableStateFlow<ContentSection?>(null)

    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    val isZipcodeInvalidError = MutableStateFlow(false)
    val isSearchEmpty = MutableStateFlow(false)
    val filterProductOptions =
        MutableStateFlow<FilterProductOptions?>(null)
    /**
     * Taken from the first successful page with products and kept after that, because it is only
     * assigned while empty.
     */
    var filterFacets: List<FilterFacets> = emptyList()

    /**
     * Set by onApplyFilterClick. onResetFilterClick leaves it unchanged. When true, an empty
     * result still shows a grid that carries the filter data.
     */
    val isFilterApplied = ObservableBoolean(false)
    val disclaimerCopySection = MarkdownCollapseState()
    val headerTitle = MutableStateFlow(StringLookup.lookupStringFlagged("11720"))
    val isCelebrationApp = AppFlavor.isCelebrationApp()
    val validateZipcode = MutableStateFlow(false)
    /**
     * Passport state captured when the model is created. needToUpdateProductPrice compares against
     * it.
     */
    private val isPassportItemAddedLastStatus = MutableStateFlow(checkoutRepository.isPassportAdded.value ?: false)
    /**
     * A missing argument gives false. Only the text "true", in any case, gives true.
     */
    private val isShopInternational by lazy { savedStateHandle.get<String>("isShopInternational").toBoolean() }

    /**
     * Page number for the next request. It is set to 1 on every reset and rises only after a
     * successful page that has products, so a failed page is asked for again on retry.
     */
    var nextPage = 0
    private var totalPages = 0

    /**
     * Lets a new load cancel the one in progress, so results from an older request do not append
     * after a reset.
     */
    private var loadJob: Job? = null

    init {
        // Reload the listing whenever the zip code, location type or filters change.
        viewModelScope.launch {
            // All three sources are StateFlows, so combine emits at once and on each change.
            // stateIn drops equal params, so a new ZipCodeDetail that gives the same zip string
            // (for example, any invalid one, which gives null) does not trigger a reload.
            combine(
                zipCodeDetail,
                selectedLocationType,
                filterProductOptions,
            ) { zipCode, selectedLocation, filterOptions ->
                ProductPageParams(
                    zipCode = getZipCode(zipCode),
                    locationType = selectedLocation,
                    filterProductOptions = filterOptions,
                )
            }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
                .collect { params ->
                    if (params != null) {
                        // The counters are reset before the clearing load so the request asks for
                        // page 1 and hasNextPage starts over.
                        nextPage = 1
                        totalPages = 0
                        loadNextPage(clear = true)
                    }
                }
        }
    }

    /**
     * Equality of this data class decides whether the init pipeline reloads. currentPage is left
     * at its default by that pipeline.
     */
    data class ProductPageParams(
        val currentPage: Int? = null,
        val zipCode: String? = null,
        val locationType: String? = null,
        val filterProductOptions: FilterProductOptions? = null,
    )

    /**
     * Lets Java callers use the call with no argument.
     */
    @JvmOverloads
    fun loadNextPage(clear: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Flags are cleared before the request so the previous outcome is not shown while the
            // new page loads.
            isError.value = false
            isZipcodeInvalidError.value = false
            isSearchEmpty.value = false
            try {
                isLoading.value = true
                if (clear) {
                    pageBlocksCardGridMap.value = null
                    pageBlockBreaker.value = null
                    // The queue is unlimited, so this send is not dropped for lack of space. The
                    // UI receives Clear before any Add from the new load.
                    localBusQueue.trySend(PageBlockAction.Clear)
                }
                loadNextPageImpl()
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * With no filter applied, only the empty flag is set. With a filter applied, a grid with empty
     * content is still added so the filter facets stay attached to the listing.
     */
    private suspend fun showEmptySearch() {
        isError.value = false
        isSearchEmpty.value = true
        if(isFilterApplied.get()) {
            addPageBlockGrid(
                ContentSection.GridSection(
                    content = ProductContent(),
                    variation = ContentVariation.PRODUCT,
                    showItemCount = false,
                    filterData = filterFacets
                )
            )
        }
    }

    /**
     * The key is the entry count plus one. A null map gives product_listing_1, and a map with two
     * grids gives product_listing_3.
     */
    private fun getPageBlockGrid(pageBlockGrid: Map<String, ContentSection.GridSection>?): String {
        val pageSize = (pageBlockGrid?.entries?.size?:0) + 1
        return "product_listing_$pageSize"
    }

    /**
     * Example: a VALID detail with zip 10001 gives 10001, but gives null in shop-international
     * mode. An INVALID or null detail also gives null.
     */
    private fun getZipCode(zipCodeDetail: ZipCodeDetail?): String? {
        return if ((zipCodeDetail != null)&&(zipCodeDetail.zipCodeStatus == ZipCodeStatus.VALID) && !isShopInternational)
            zipCodeDetail.zipCode else null
    }

    /**
     * After a reset, nextPage is 1 and totalPages is 0, which reports false until a page sets
     * totalPages. After page 1 of 3, nextPage is 2, which gives true. After page 3, nextPage is 4,
     * which gives false.
     */
    private fun hasNextPage(): Boolean {
        return nextPage <= totalPages
    }

    private fun addProductGrid(pageContent: ProductContent, showItemCount: Boolean) {
        addPageBlockGrid(
            ContentSection.GridSection(
                content = pageContent,
                variation = ContentVariation.PRODUCT,
                showItemCount = showItemCount,
                filterData = filterFacets
            )
        )
    }

    /**
     * The grid is stored under the next key and also sent as an Add action, so both the map and
     * localBus observers receive it.
     */
    private fun addPageBlockGrid(gridBlock: ContentSection.GridSection) {
        val currentPageBlockList = pageBlocksCardGridMap.value
        val gridId = getPageBlockGrid(currentPageBlockList)
        if (currentPageBlockList == null) {
            pageBlocksCardGridMap.value = mutableMapOf(gridId to gridBlock)
        } else {
            currentPageBlockList[gridId] = gridBlock
            pageBlocksCardGridMap.value = currentPageBlockList
        }
        localBusQueue.trySend(PageBlockAction.Add(gridId, gridBlock))
    }

    // True when the category URL is not one of the listed get-well/sympathy pages.
    private fun isExcludedCategoryUrl(): Boolean {
        return !(listOf(
                "/h/holidays-gifts-occasions/get-well-gifts/all",
                StringLookup.lookupStringFlagged("11721"),
                "/allfuneralarrangements",
                "/h/holidays-gifts-occasions/sympathy-best-sellers"
            )).contains(categoryUrl)

    }

    /**
     * This only records the request and loads metadata. Product pages arrive through the init
     * pipeline or through loadNextPage calls.
     */
    fun loadCategoryUrl(
        categoryUrl: String,
        occasionCode: String? = null,
        brand: String? = null,
        isAutoBrand: Boolean = false,
        customTitle: CharSequence? = null,
        zipCode: String? = null,
        locationType: String? = null
    ) {
        this.categoryUrl = categoryUrl
        this.occasionCode = occasionCode
        this.title.value = customTitle
        this.initialZipCode = zipCode
        this.locationType = locationType
        // A non-blank brand wins. isAutoBrand without a brand requests no brand. Otherwise the
        // default brand is used.
        this.byBrand = when {
            !brand.isNullOrBlank() -> ProductApi.BrandFilter.Explicit(brand)
            isAutoBrand -> ProductApi.BrandFilter.NoBrand
            else -> ProductApi.BrandFilter.DefaultBrand
        }
        viewModelScope.launch { loadMetadata() }
    }

    /**
     * A failed fetch gives null through getOrNull and leaves both flows unchanged. If the response
     * has several sections, the last breaker and the last color block are kept. relatedContent is
     * replaced by a single-item list.
     */
    internal suspend fun loadMetadata() {
        isError.value = false
        isZipcodeInvalidError.value = false
        try {
            isLoading.value = true
            val url = categoryUrl
            val sections = pageContentRepository.getProductListingPage(url).getOrNull()
            sections?.forEach { section ->
                if (section is ContentSection.BreakerSection) {
                    pageBreaker.value = section
                } else if (section is ContentSection.VariantColorBlock){
                    relatedContent.value = listOf(section)
                }
            }
        } finally {
            isLoading.value = false
        }
    }

    internal suspend fun loadNextPageImpl() {
        // This local copy shadows the property. With no URL set, the method returns before any
        // request or flag change.
        val categoryUrl = categoryUrl ?: return
        // The requested page is captured before the suspend call, because nextPage is only
        // advanced after success.
        val currentPage = nextPage
        val apiResult =
            categoryRepository.getPageByUrl(
                url = categoryUrl,
                pageSize = GRID_SIZE,
                page = currentPage,
                orderBy = SortOrder.BEST_SELLERS,
                zipCode = getZipCode(zipCodeDetail.value),
                byBrand = byBrand,
                filterProductOptions = filterProductOptions.value,
                locationType = selectedLocationType.value,
                occasionCode = occasionCode,
                isSubscription = isSubscription,
                screenName = "PLP",
            )
        if (apiResult is ApiResult.Success) {
            val productListingPage = apiResult.value
            // headerContent is never cleared, even by a clearing reload, so the header comes only
            // from the first successful page.
            if (headerContent.value==null) {
                val logo = if (AppFlavor.isFlowersApp()) productListingPage.headerImageUrl else StringLookup.lookupStringFlagged("11722")
                headerContent.value = ProductContent(
                    imageUrl = logo,
                    logoUrl = productListingPage.gridContent.logoUrl,
                    title = productListingPage.headerTitle,
                    description = productListingPage.headerDescription,
                    guidedNav = productListingPage.guideNav,
                )
            }
            // A first page with no products is treated as an empty search. On later pages, an
            // empty list is still added as a grid.
            if ((currentPage <= 1 && productListingPage.gridContent.subContents.isEmpty())) {
                showEmptySearch()
            } else {
                val gridContent = productListingPage.gridContent
                if (filterFacets.isEmpty()) {
                    filterFacets = productListingPage.filterFacets ?: listOf()
                }
                categoryId = productListingPage.categoryId
                val isFirstPage = (currentPage == 1)

                // The split is used only on page 1, in the celebration flavor, with products
                // present, for category URLs outside the listed set.
                if (currentPage == 1 && isExcludedCategoryUrl() && gridContent.subContents.isNotEmpty() && AppFlavor.isCelebrationApp()) {
                    addProductGrid(
                        gridContent.copy(subContents = gridContent.subContents.take(CONTENT_BREAKER_POSITION)),
                        true
                    )
                    // The breaker is placed only if loadMetadata has already set pageBreaker by
                    // this point. Otherwise the first six products are followed directly by the
                    // rest.
                    pageBreaker.value?.let {
                        localBusQueue.trySend(PageBlockAction.Add(block = it))
                        pageBlockBreaker.value = it as? ContentSection.BreakerSection
                    }
                    // With six or fewer products, no second grid is added.
                    if (gridContent.subContents.size > CONTENT_BREAKER_POSITION) {
                        addProductGrid(
                            gridContent.copy(subContents = gridContent.subContents.drop(
                                CONTENT_BREAKER_POSITION
                            )), false
                        )
                    }
                } else {
                    addProductGrid(gridContent, isFirstPage)
                }
                // The intercept gets the page number minus one. Loading page 3, for example, calls
                // setupQualtricsAndDisplayIntercept(2).
                if (currentPage > 1 ) {
                    setupQualtricsAndDisplayIntercept(currentPage - 1)
                }
                nextPage++
                totalPages = gridContent.totalPages
            }
            // A custom title passed to loadCategoryUrl is kept. The server title fills the title
            // only when it is null or blank.
            val currentTitle = title.value
            if (currentTitle==null || currentTitle.isBlank()) {
                title.value = productListingPage.appBarTitle
            }
            productListingPage.headerTitle?.let { headerTitle.value = it.trim() }
            productListingPage.gridContent.disclaimerCopy?.let {
                disclaimerCopySection.contentMarkdown.value = unwrapFirstGroup(it.trim())
            }

            // Screen tracking runs once per reset, on page 1, and only in the flowers flavor.
            if (AppFlavor.isFlowersApp() && currentPage == 1) {
                analyticsTracker.trackScreen(productListingPage.breadCrumbHref)
            }
        }

        // These are set for every outcome, so a success also clears an earlier error.
        isError.value = (apiResult is ApiResult.Failure)
        isZipcodeInvalidError.value = (apiResult is ApiResult.Failure) && (apiResult.error is CartException)

        // Routing applies only to first-page failures. Later pages just set isError so
        // loadNextPageWithErrorCheck can retry.
        if ((apiResult is ApiResult.Failure) && (currentPage <= 1)) {
            val errorCode = apiResult.error
            when (errorCode) {
                is DateRuntimeException,
                is ValidationException,
                is CartException, -> {
                    showEmptySearch()
                }
                else -> {
                    if (errorCode is HttpException) {
                        // Only 4xx responses open the outage screen, after any pending outage
                        // event is cleared. Other HTTP codes leave only the error flags set.
                        if (errorCode.code() in 400..499) {
                            NavigationHelper.clearOutageEvent(eventBus)
                            val navBundle = bundleOf("outageType" to OutageType.PAGE_ERROR)
                            NavigationHelper.navigateToScreen(
                                eventBus,
                                R.id.screen_outage,
                                navBundle
                            )
                        }
                    } else if (errorCode is NullPointerException) {
                        NavigationHelper.navigateToScreen(
                            eventBus,
                            R.id.screen_content_failure,
                        )
                    } else {
                        NavigationHelper.navigateToScreen(eventBus, R.id.screen_outage)
                    }
                }
            }
        }
    }

    /**
     * Two modes. With the flag false, it loads only when there is no error and another page
     * exists. With the flag true, it acts as a retry and loads only when the last load failed,
     * whatever the page count.
     */
    fun loadNextPageWithErrorCheck(isFetchNextPageOnlyOnError: Boolean = false) {
        val isAllowFetch = if (isFetchNextPageOnlyOnError) {
            isError.value
        }else{
            !isError.value
        }

        if (isAllowFetch&&(isFetchNextPageOnlyOnError||hasNextPage())) {
            loadNextPage()
            // On a celebration retry, metadata is fetched again if the breaker or related content
            // is still missing.
            if (isCelebrationApp && isFetchNextPageOnlyOnError && (this.pageBreaker.value == null || this.relatedContent.value.isEmpty())) {
                viewModelScope.launch { loadMetadata() }
            }
        }
    }

    fun needToUpdateProductPrice(): Boolean {
        return checkoutRepository.needToUpdateProductPrice(isPassportItemAddedLastStatus)
    }

    /**
     * isFilterApplied is set even when the options are unchanged. A changed value reaches the init
     * pipeline and reloads from page 1. An INVALID zip is then replaced with an empty
     * ZipCodeDetail.
     */
    fun onApplyFilterClick(filterProductOptionList: FilterProductOptions?) {
        val previousFilterProductOptions = filterProductOptions.value
        isFilterApplied.set(true)
        filterProductOptions.value = filterProductOptionList
        if (previousFilterProductOptions != filterProductOptionList) {
            zipCodeDetail.value?.let {
                if (zipCodeDetail.value?.zipCodeStatus == ZipCodeStatus.INVALID) {
                    zipCodeDetail.value = ZipCodeDetail()
                }
            }
        }
    }

    /**
     * Setting null when it was already null causes no reload, because the StateFlow does not emit
     * equal values.
     */
    fun onResetFilterClick() {
        val previousFilterProductOptions = filterProductOptions.value
        filterProductOptions.value = null
        if (previousFilterProductOptions != null) {
            zipCodeDetail.value?.let {
                if (zipCodeDetail.value?.zipCodeStatus == ZipCodeStatus.INVALID) {
                    zipCodeDetail.value = ZipCodeDetail()
                }
            }
        }
    }

    /**
     * The comparison ignores case. Going from home to HOME still sets a new value and can reload,
     * but it does not replace an INVALID zip.
     */
    fun setSelectedLocationType(locationType: String?) {
        val previousLocationType = selectedLocationType.value
        selectedLocationType.value = locationType
        if (!previousLocationType.equals(locationType, true)) {
            zipCodeDetail.value?.let {
                if (zipCodeDetail.value?.zipCodeStatus == ZipCodeStatus.INVALID) {
                    zipCodeDetail.value = ZipCodeDetail()
                }
            }
        }
    }

    /**
     * The detail is stored before tracking, so the init pipeline reacts whatever the tracking
     * outcome. The zip entry event is sent only in the celebration flavor outside
     * shop-international mode.
     */
    fun setZipCodeDetailAndSendZipCodeTrackEvent(zipCodeDetail: ZipCodeDetail?) {
        this.zipCodeDetail.value = zipCodeDetail
        zipCodeDetail?.let {
            if (AppFlavor.isCelebrationApp() && !isShopInternational) {
                analyticsTracker.trackEvent(
                    AnalyticsEvent3.ZIP_ENTRY, bundleOf(
                        AnalyticsParam.SEARCH.value to it.zipCode
                    )
                )
            }
        }
    }

    /**
     * Runs PageSetupAction for the given page in the model's scope, so it is cancelled when the
     * model is cleared.
     */
    fun setupQualtricsAndDisplayIntercept(page: Int = 0) {
        viewModelScope.launch {
            PageSetupAction(page)()
        }
    }

    /**
     * Forwards the arguments to DataDogRepository unchanged.
     */
    fun startStopAction(actionStat: String, actionName: String, attrArgs: Map<String, Any>) {
        dataDogRepository.startStopAction(actionStat, actionName, attrArgs)
    }

}
