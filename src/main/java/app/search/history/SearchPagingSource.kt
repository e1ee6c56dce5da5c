/*
 * Loads product search results page by page from SearchRepository for a fixed term, page size,
 * sort order and optional filter options. Each load fetches one page, publishes the total product
 * count on the first page and the returned facets when no filter options are set, then returns the
 * products with the neighbouring page keys. The output flows are held through weak references so
 * this source does not keep them alive. Failures other than cancellation are logged, reported to
 * DataDog and returned as LoadResult.Error.
 */
package app.search.history

import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as FilterOptions
import app.cart.model.ProductContent
import app.core.repository.datadog.DataDogRepository
import app.resources.types.SortOrder
import app.strings.StringLookup
import app.support.coroutine.AppInitializer
import app.support.logTagWithException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SearchPagingSource(
    private val repository: SearchRepository,
    private val searchTerm: String,
    private val pageSize: Int,
    private val orderBy: SortOrder,
    totalItemsOutput: MutableSharedFlow<Int>?,
    filterFacets: MutableSharedFlow<ArrayList<FilterFacets>>,
    private val filterOptions: FilterOptions?,
    private val dataDogRepository: DataDogRepository
) : PagingSource<Int, ProductContent>() {

    companion object {
        /**
         * Pages are numbered from 1, and a null load key means this page.
         */
        const val START_PAGE = 1
        private const val SEARCH_PRODUCT_QUERY = "SearchProductQuery"
        private val TAG = StringLookup.sl("9277")
    }

    /**
     * Once a flow has been garbage-collected, get() returns null and the emits below are skipped.
     */
    private val totalItemsRef = WeakReference(totalItemsOutput)
    private val filterResultRef = WeakReference(filterFacets)

    /**
     * Returning null makes a refresh load with a null key, which restarts at START_PAGE.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductContent>): Int? = null

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ProductContent> {
        val page = params.key ?: START_PAGE
        return try {
            val searchResult = repository.search(
                searchTerm = searchTerm,
                page = page,
                pageSize = pageSize,
                orderBy = orderBy,
                filterOptions = filterOptions
            )
            val products = searchResult.products
            val filters = searchResult.filters
            val totalProducts = searchResult.totalProducts
            val totalPages = searchResult.totalPages
            val hasItems = products.isNotEmpty()

            // Only the first page emits the total, so appended pages do not resend it.
            if (page == START_PAGE) totalItemsRef.get()?.emit(totalProducts)
            // Facets are published only for unfiltered searches, copied into a new ArrayList to
            // match the flow's type.
            if (filterOptions == null) filterResultRef.get()?.emit(ArrayList(filters))

            val previous = if (page > START_PAGE) page - 1 else null
            // next is null on the last page or when a page comes back empty; with totalPages 3,
            // page 2 gives 3 and page 3 gives null.
            val next = if (page < totalPages && hasItems) page + 1 else null
            // Later pages pass page - 1, so page 3 passes 2.
            when (page) {
                START_PAGE -> AppInitializer.setupAndDisplayInterceptForPLP()
                else -> AppInitializer.setupAndDisplayInterceptForPLP(page - 1)
            }
            PagingSource.LoadResult.Page(products, previous, next)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logTagWithException("SearchPagingSource", "Failed to load page", e)
            // Falls back to localizedMessage, then to a looked-up string, when the exception has
            // no message.
            val errorMessage = e.message ?: e.localizedMessage ?: StringLookup.sl("9279")
            dataDogRepository.logError(
                message = errorMessage,
                query = SEARCH_PRODUCT_QUERY,
                isError = true,
                exception = e
            )
            PagingSource.LoadResult.Error(e)
        }
    }
}
