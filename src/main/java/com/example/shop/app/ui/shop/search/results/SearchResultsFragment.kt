/*
 * Shows paged product search results in one RecyclerView: a header row, the product list, and a
 * retry footer and a loading footer, all chained in a ConcatAdapter. onCreate reads the search
 * term from the arguments into SearchResultsViewModel. onViewCreated builds the adapters, wires
 * the grid span lookup and then starts the collectors; this order matters because the collectors
 * and the span lookup use the lateinit adapters. A load-state listener on the product adapter
 * turns Paging load states into the loading flag and the footer states, and sends a refresh
 * failure to the outage screen once. Filter choices from FilterModalDialogFragment flow through
 * FilterViewModel into the search view model and the header.
 */
package com.example.shop.app.ui.shop.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringLookup
import app.resources.R
import app.support.OutageType
import app.support.navigation.navigate as triggerEvent
import app.cart.model.FilterProductOptions as SelectedProductOptions
import app.ui.binding.SearchResultsBinding2 as SearchResultsBinding
import app.ui.search.results.LoadingFooterAdapter
import app.ui.search.results.ProductListAdapter
import app.ui.search.results.ProductSpanSizeLookup
import app.ui.search.results.RetryFooterAdapter
import app.ui.search.results.SearchResultsAdapter
import com.shop.mobile.app.ui.screens.search.results.SearchResultsViewModel
import app.base.ui.BindingFragment
import ui.filter.FilterModalDialogFragment
import ui.filter.FilterViewModel
import app.shell.browser.view.ui.controls.history.SearchFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchResultsFragment : BindingFragment<SearchResultsBinding>() {
    companion object {
        const val ARG_SEARCH_TERM = "searchTerm"
        /**
         * Lets callers write SearchResultsFragment(term). The term is stored under the key that
         * StringLookup returns, and onCreate reads it back with the same lookup.
         */
        operator fun invoke(searchTerm: String) = SearchResultsFragment().apply {
            arguments = bundleOf(StringLookup.get("11719") to searchTerm)
        }
    }

    private val viewModel: SearchResultsViewModel by viewModels()
    private val filterModalContentViewModel: FilterViewModel by viewModels()

    /**
     * These adapters are created in setupAdapters, which runs from onViewCreated. A collector or
     * click handler that touches one earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mainAdapter: ProductListAdapter
    private lateinit var headerAdapter: SearchResultsAdapter
    private lateinit var footerAdapter: RetryFooterAdapter
    private lateinit var footerAdapterLoading: LoadingFooterAdapter
    private lateinit var concatAdapter: ConcatAdapter

    private fun popToShop() {
        eventBus.triggerEvent(R.id.action_pop_to_shop)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultsBinding {
        val binding = SearchResultsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding
    }

    private fun showFilterModal() {
        val filterFragment = FilterModalDialogFragment()
        // Copies the current facets into the filter view model before the dialog is shown, so the
        // modal opens with the facets of the results on screen.
        filterModalContentViewModel.filterFacets.value = viewModel.filterFacets.value
        filterFragment.arguments = bundleOf("isSearch" to true)
        filterFragment.show(childFragmentManager, StringLookup.get("11635"))
    }

    private fun handleFilterClick(view: View) {
        showFilterModal()
    }

    private fun handleResetClick(view: View) {
        clearFilterSelection()
    }

    /**
     * Resets both view models. The filter side drops its selection, and the search side gets a
     * default SelectedProductOptions, a cleared applied flag and a count of zero.
     */
    private fun clearFilterSelection() {
        filterModalContentViewModel.resetSelectedFilterOption()
        viewModel.isAppliedClicked = false
        viewModel.selectedFilterProductOptions.value = SelectedProductOptions()
        viewModel.totalFilterCount.set(0)
    }

    private fun collectUiStateWhenStarted() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null emission means no filter is applied, so the header shows not applied with
                // a count of 0. Options with filterCount 3 mark the header applied and show 3.
                filterModalContentViewModel.selectedFilters.collect { options ->
                    viewModel.selectedFilterProductOptions.value = options
                    // The header shows whether filters are applied and how many.
                    viewModel.isAppliedClicked = options != null
                    viewModel.totalFilterCount.set(options?.filterCount ?: 0)
                    headerAdapter.setAppliedClick(options != null)
                    headerAdapter.setFilterCount(viewModel.totalFilterCount.get())
                }
            }
        }
    }

    private fun observeStateFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps paging collection alive while the view is stopped. It still ends when
            // the view is destroyed, and collectLatest cancels a pending submitData for stale data.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.productResultsPagingData.collectLatest { pagingData ->
                    pagingData ?: return@collectLatest
                    mainAdapter.submitData(pagingData)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow runs in its own child launch. A plain collect never returns, so a
                // second collect written after it in the same block would never start.
                launch { viewModel.searchTerm.collect(headerAdapter::setSearchTerm) }
                launch { viewModel.totalItemCount.collect(headerAdapter::setResultCount) }
            }
        }
    }

    // Opens the outage screen once when the refresh fails.
    private fun handleRefreshLoadState(loadState: LoadState) {
        // isRefreshError works as a latch. The first Error navigates and sets it, so later
        // listener calls that still report the error do not open the outage screen again. Loading
        // leaves the latch as it is. Only a non-loading, non-error state clears it, which lets a
        // later failure navigate again.
        if (loadState is LoadState.Error) {
            if (!viewModel.isRefreshError.value) {
                viewModel.isRefreshError.value = true
                val bundle = bundleOf(StringLookup.get("11632") to OutageType.NETWORK_ERROR)
                eventBus.triggerEvent(R.id.screen_outage, bundle)
            }
        } else if (loadState !is LoadState.Loading) {
            viewModel.isRefreshError.value = false
        }
    }

    private fun retryLoading() {
        // Hides the retry footer, retries the failed page, then marks the loading footer Loading.
        // The listener looks for that Loading value to recognise that a retry is in progress.
        footerAdapter.loadState = LoadState.NotLoading(false)
        mainAdapter.retry()
        footerAdapterLoading.loadState = LoadState.Loading
    }

    private fun setupAdapters() {
        mainAdapter = ProductListAdapter(viewModel.flagPassportEligibleRubrics)
        // Restoring the scroll position waits until the product adapter has items, so a restored
        // position is not applied to the empty list that exists before the first page.
        mainAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        headerAdapter = SearchResultsAdapter(
            { view -> handleFilterClick(view) },
            { view -> handleResetClick(view) },
            { popToShop() }
        )
        // The first callback reloads all data from the start. The second retries only the failed
        // load, through retryLoading.
        footerAdapter = RetryFooterAdapter(
            {
                viewLifecycleOwner.lifecycleScope.launch {
                    mainAdapter.refresh()
                }
            },
            { retryLoading() }
        )
        footerAdapterLoading = LoadingFooterAdapter()
        // Branches are checked in order. This one handles a refresh that is still loading. The
        // next handles the case where neither refresh nor append has ended or failed.
        mainAdapter.addLoadStateListener { loadStates ->
            when {
                loadStates.refresh is LoadState.Loading -> viewModel.isLoading.value = true
                !loadStates.refresh.endOfPaginationReached &&
                        loadStates.refresh !is LoadState.Error &&
                        !loadStates.append.endOfPaginationReached &&
                        loadStates.append !is LoadState.Error -> {
                    // Right after retryLoading, append is Loading and the loading footer already
                    // shows Loading. In that case the footers are left alone. The early return
                    // skips the call at the end, so the refresh state is handled here instead.
                    if (loadStates.append is LoadState.Loading &&
                        footerAdapter.loadState !is LoadState.Loading &&
                        footerAdapterLoading.loadState == LoadState.Loading
                    ) {
                        viewModel.isLoading.value = false
                        handleRefreshLoadState(loadStates.refresh)
                        return@addLoadStateListener
                    }
                    // In the normal paging case the loading footer is hidden and the retry footer
                    // carries the Loading state.
                    viewModel.isLoading.value = false
                    footerAdapterLoading.loadState = LoadState.NotLoading(false)
                    footerAdapter.loadState = LoadState.Loading
                }
                (loadStates.refresh.endOfPaginationReached && loadStates.refresh !is LoadState.Error) ||
                        (loadStates.append.endOfPaginationReached && loadStates.append !is LoadState.Error) -> {
                    // Paging has reached its end without an error, so both footers get
                    // NotLoading(true).
                    viewModel.isLoading.value = false
                    footerAdapterLoading.loadState = LoadState.NotLoading(true)
                    footerAdapter.loadState = LoadState.NotLoading(true)
                }
                loadStates.refresh !is LoadState.Error && loadStates.append !is LoadState.Error -> {
                    viewModel.isLoading.value = false
                    footerAdapterLoading.loadState = LoadState.NotLoading(false)
                    footerAdapter.loadState = LoadState.NotLoading(false)
                }
                else -> {
                    viewModel.isLoading.value = false
                    // If both refresh and append report an error, the refresh error wins. The
                    // chosen error is shown through the retry footer, and the loading footer is
                    // hidden.
                    val error = if (loadStates.refresh is LoadState.Error) {
                        (loadStates.refresh as? LoadState.Error)?.error
                    } else {
                        (loadStates.append as? LoadState.Error)?.error
                    }
                    if (error != null) {
                        footerAdapterLoading.loadState = LoadState.NotLoading(false)
                        footerAdapter.loadState = LoadState.Error(error)
                    }
                }
            }
            // Runs after every branch except the early return above.
            handleRefreshLoadState(loadStates.refresh)
        }
        // With view-type isolation off, each child adapter's own view type values pass through
        // unchanged. ProductSpanSizeLookup reads those values through
        // concatAdapter::getItemViewType.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            headerAdapter, mainAdapter, footerAdapter, footerAdapterLoading
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the stored term is missing, the search term becomes an empty string.
            viewModel.searchTerm.value = it.getString(StringLookup.get("11719")) ?: ""
            viewModel.setBrazeEvent()
        }
    }

    override fun onResume() {
        // On each resume the term is pushed back to the parent, but only when the parent is a
        // SearchFragment.
        super.onResume()
        (parentFragment as? SearchFragment)?.setSearchTerm(viewModel.searchTerm.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerSearchResults) {
            // setupAdapters must run before concatAdapter is assigned here and before the
            // collectors below start.
            setupAdapters()
            adapter = concatAdapter
            val manager = layoutManager
            // The span lookup is installed only for a GridLayoutManager. It gets the span count
            // and the view type of each position in the combined adapter.
            if (manager is GridLayoutManager) {
                manager.spanSizeLookup = ProductSpanSizeLookup(
                    manager.spanCount,
                    concatAdapter::getItemViewType
                )
            }
        }
        observeStateFlows()
        collectUiStateWhenStarted()
    }
}
