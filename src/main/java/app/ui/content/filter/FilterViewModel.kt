/*
 * Holds the state flows that a product grid block's layout shows, and pages the block's category
 * through ProductApi. initialize fills them from a block and keeps its category URL, page and page
 * size. loadMore and applyFilter then request pages by that URL with the stored sort and filter
 * options. applyFilter cancels a running request, loadMore skips while one runs, and only a
 * successful result changes the page and products.
 */
package app.ui.content.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.tracking.FeatureFlags
import app.cart.model.ContentVariation
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions
import app.cart.model.ProductContent
import app.category.repository.ProductApi
import app.network.constants.Result as ApiResult
import app.resources.types.SortOrder
import app.ui.location.ContentCardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A page's product grid block (module_card_grid): its header, its cards, and the next pages of its
 * category, sorted and filtered as the filter modal sets them.
 */
class FilterViewModel : ViewModel(), KoinComponent {
    private val categoryRepository: ProductApi by inject()
    private val apptimizeRepository: FeatureFlags by inject()

    val cardHeader = ContentCardViewModel()
    val isProduct = MutableStateFlow(true)
    val title = MutableStateFlow<String?>(null)
    val productTitleVisible = MutableStateFlow(false)
    val categoryTitleVisible = MutableStateFlow(false)
    val hasLoadMoreCta = MutableStateFlow(false)
    val filterHeaderVisible = MutableStateFlow(false)
    val productViewAll = MutableStateFlow(false)
    val isNoDataFoundAfterFilter = MutableStateFlow(false)
    val backgroundColor = MutableStateFlow(android.R.color.transparent)
    val itemsAvailable = MutableStateFlow(0)
    val products = MutableStateFlow<List<ProductContent>>(emptyList())
    /**
     * Set by the fragment and passed with each page request.
     */
    var screenName: String? = null
    var filterFacets: List<FilterFacets> = emptyList()
        private set
    /**
     * Read from the feature flags once, on first use.
     */
    val flagPassportEligibleRubrics by lazy { apptimizeRepository.isShowPassportEligibleRubricsOnCollection() }

    /**
     * Null until a block with a category URL arrives; while it is null, load does nothing.
     */
    private var categoryUrl: String? = null
    /**
     * Takes the first page's product count and uses it as the size of every later page.
     */
    private var pageSize = 0
    private var page = 1
    /**
     * Kept so that later pages use the same sort and filter as page one.
     */
    private var filterOptions: FilterProductOptions? = null
    private var loadJob: Job? = null

    /** Shows [content] (the block's first page of products) and keeps its category for the next pages. */
    fun initialize(content: ProductContent, variation: ContentVariation, color: Int?, showItemCount: Boolean, facets: List<FilterFacets>?) {
        cardHeader.onUpdateContent(content)
        isProduct.value = variation == ContentVariation.PRODUCT
        title.value = content.title
        productTitleVisible.value = !content.title.isNullOrBlank()
        color?.let { backgroundColor.value = it }
        filterFacets = facets.orEmpty()
        filterHeaderVisible.value = filterFacets.isNotEmpty()
        productViewAll.value = showItemCount
        categoryUrl = content.categoryURL
        // This is zero when the block came with no products, and load then asks for pages of size
        // 1.
        pageSize = content.subContents.size
        // Set before showPage, which compares it with the block's total pages to decide on the
        // "view more" button.
        page = content.page.coerceAtLeast(1)
        showPage(content, append = false)
    }

    /** The next page of the block's category. */
    fun loadMore() {
        // Skips the request while a load still runs, so repeated taps don't fetch the same page
        // twice.
        if (loadJob?.isActive == true) return
        load(page + 1)
    }

    /** Page one again, sorted and filtered by [options] (null: as the block came). */
    fun applyFilter(options: FilterProductOptions?) {
        // Stored before the load, so this request and every later page carry it.
        filterOptions = options
        load(1)
    }

    private fun load(pageNumber: Int) {
        val url = categoryUrl ?: return
        // A filter change cancels a running page load, so a stale page cannot land after the new
        // page one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Sort falls back to best sellers when there are no options or they set no order.
            val result = categoryRepository.getPageByUrl(
                url,
                pageSize = pageSize.coerceAtLeast(1),
                page = pageNumber,
                orderBy = filterOptions?.orderBy ?: SortOrder.BEST_SELLERS,
                filterProductOptions = filterOptions,
                screenName = screenName
            )
            // On failure nothing changes, so page stays at the last one shown and the next
            // loadMore asks for the same page again.
            if (result is ApiResult.Success) {
                page = pageNumber
                // Page one replaces the cards and later pages append; for example, page 2 with 10
                // items after a first page of 10 gives 20 cards.
                showPage(result.value.gridContent, append = pageNumber > 1)
                // True only when a filter is set and the list came back empty.
                isNoDataFoundAfterFilter.value = filterOptions != null && products.value.isEmpty()
            }
        }
    }

    private fun showPage(content: ProductContent, append: Boolean) {
        products.value = if (append) products.value + content.subContents else content.subContents
        itemsAvailable.value = content.totalItems
        // For example, page 2 of 3 keeps the button, and page 3 of 3 hides it.
        hasLoadMoreCta.value = page < content.totalPages
    }
}
