/*
 * Declares the search operations the app calls and supplies a default paged search built on the
 * Paging library. searchPaged wraps a Pager whose factory builds a new SearchPagingSource each
 * time paging starts or is invalidated. It passes that source the repository itself, the sort
 * order, the filters and the flows that receive the item total and filter facets.
 */
package app.search.history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.resources.types.SortOrder
import app.core.repository.datadog.DataDogRepository
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as FilterOptions
import app.cart.model.ProductContent
import app.cart.model.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchRepository {
    val history: StateFlow<List<String>>
    fun clearHistory()

    fun removeFromHistory(searchTerm: String)

    suspend fun getSuggestions(searchInput: String): List<String>

    companion object {
        // This page size is used when callers pass none, and searchPaged also uses it as the
        // initial load size.
        const val DEFAULT_PAGE_SIZE: Int = 20
        const val PREFETCH_DISTANCE: Int = 2
    }

    suspend fun search(
        searchTerm: String,
        page: Int = 1,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        orderBy: SortOrder = SortOrder.BEST_SELLERS,
        filterOptions: FilterOptions?
    ): SearchResult

    /**
     * A non-null filterOptions.orderBy overrides orderBy. initialLoadSize is set to pageSize so
     * the first load fetches one page instead of Paging's default of three pages.
     */
    fun searchPaged(
        searchTerm: String,
        totalItemsOutput: MutableSharedFlow<Int>? = null,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        orderBy: SortOrder = SortOrder.BEST_SELLERS,
        filters: MutableSharedFlow<ArrayList<FilterFacets>>,
        filterOptions: FilterOptions? = null,
        dataDogRepository: DataDogRepository,
    ): Flow<PagingData<ProductContent>> = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = PREFETCH_DISTANCE,
            initialLoadSize = pageSize
        ),
        pagingSourceFactory = {
            val effectiveOrderBy = filterOptions?.orderBy ?: orderBy
            SearchPagingSource(
                this,
                searchTerm,
                pageSize,
                effectiveOrderBy,
                totalItemsOutput,
                filters,
                filterOptions,
                dataDogRepository,
            )
        }).flow
}
