/*
 * Holds the state of a search results screen and turns the current query text, plus any selected
 * filter option, into a stream of paged products. The init block combines the two state flows and
 * drops repeated pairs. For each new pair it starts a paged search through the repository and
 * cancels the one before it, then stores the latest paging data in productResultsPagingData.
 * totalItemCount and filterFacets are passed into that repository call. setBrazeEvent is separate
 * and only reports a search event when called.
 */
package com.shop.mobile.app.ui.screens.search.results

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.braze.models.outgoing.BrazeProperties
import app.cart.model.BrazeAttribute
import app.cart.model.BrazeEvent
import app.cart.model.FilterFacets
import app.cart.model.FilterProductOptions as FilterOption
import app.cart.model.ProductContent
import app.analytics.tracking.FeatureFlags
import com.example.app.core.data.repository.braze.BrazeRepository
import app.search.history.SearchRepository
import app.core.repository.datadog.DataDogRepository
import app.support.AppFlavor
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchResultsViewModel : ViewModel(), KoinComponent {

    private val searchRepository: SearchRepository by inject()
    private val dataDogRepository: DataDogRepository by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val apptimizeRepository: FeatureFlags by inject()

    val searchTerm = MutableStateFlow("")
    /**
     * Starts at -1, a value no real item count can take.
     */
    val totalItemCount = MutableStateFlow(-1)
    val totalFilterCount = ObservableInt(-1)
    val filterFacets = MutableStateFlow<ArrayList<FilterFacets>>(ArrayList())
    val selectedFilterProductOptions = MutableStateFlow<FilterOption?>(null)
    /**
     * Both flags are read once, when the view model is built, so later flag changes don't reach
     * this instance.
     */
    val flagPassportEligibleRubrics: Boolean =
        apptimizeRepository.isShowPassportEligibleRubricsOnCollection()
    val isShowDynamicPrice: Boolean = apptimizeRepository.isShowDynamicPricingForProduct()

    val isLoading = MutableStateFlow(false)
    var isAppliedClicked = false
    val isRefreshError = MutableStateFlow(false)
    val productResultsPagingData = MutableStateFlow<PagingData<ProductContent>?>(null)

    init {
        viewModelScope.launch {
            // Any change to either flow re-runs this block with the newest values of both.
            combine(
                searchTerm,
                selectedFilterProductOptions
            ) { query, selectedOption ->
                // No search is run while the query is blank and no filter is selected
                if (query.isBlank() && selectedOption == null) {
                    // A null leads to emptyFlow below, which emits nothing, so
                    // productResultsPagingData keeps its last value instead of being cleared.
                    null
                } else {
                    // Data class equality lets distinctUntilChanged skip duplicates: setting
                    // searchTerm to "roses" twice with the same filter starts only one search.
                    SearchQueryWithFilter(query, selectedOption)
                }
            }.distinctUntilChanged()
                .transformLatest { searchQueryWithFilter ->
                    emitAll(
                        searchQueryWithFilter?.let { queryWithFilter ->
                            searchRepository.searchPaged(
                                searchTerm = queryWithFilter.query,
                                totalItemsOutput = totalItemCount,
                                filters = filterFacets,
                                filterOptions = queryWithFilter.selectedFilterOption,
                                dataDogRepository = dataDogRepository,
                            ).cachedIn(viewModelScope)
                        } ?: emptyFlow()
                    )
                }
                .collectLatest {
                    // collectLatest drops a pending store if a newer paging stream arrives first.
                    productResultsPagingData.value = it
                }
        }
    }

    fun setBrazeEvent() {

        // Only the flowers flavor reports this. A whitespace-only query still has length above
        // zero and passes.
        if (AppFlavor.isFlowersApp() && searchTerm.value.length > 0) {
            val infoData = BrazeProperties()

            searchTerm.value.let {
                infoData.addProperty(
                    BrazeAttribute.SEARCH_KW_MANUAL.key,
                    it
                )
            }
            // The date is taken when the event is built, not when the search ran.
            infoData.addProperty(BrazeAttribute.DATE.key, Date())
            brazeRepository.setEvent(BrazeEvent.PRODUCT_SEARCHED_MANUAL, infoData)
        }

    }

    /**
     * Pairs the query with its filter so that one equality check covers both in the init pipeline.
     */
    data class SearchQueryWithFilter(
        val query: String,
        val selectedFilterOption: FilterOption? = null
    )
}
