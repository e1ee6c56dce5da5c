/*
 * Shows one product grid block as a flexbox of cards, two to a row, and rebuilds it from
 * FilterViewModel.products on each emission. Filter, reset and "view more" go to the parent
 * fragment's ProductListingViewModel when there is one, and otherwise to this fragment's own
 * FilterViewModel. The block's content comes from one of three places: the shop screen's blocks
 * matched by title, the listing's page block map by key, or the recommended listing's grid. The
 * filter modal's view model is scoped to this fragment, and its applied state triggers the reload.
 */
package app.ui.content.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.ModuleCardGridBinding
import app.ui.pageblock.ProductListingViewModel
import com.google.android.flexbox.FlexboxLayout
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.filter.FilterModalDialogFragment
import ui.recommendedlisting.RecommendedProductListingViewModel
import ui.shop.ShopScreenViewModel
import ui.filter.FilterViewModel as FilterModalViewModel

/**
 * A page's product grid block: two cards a row, more from its category on "view more", and the
 * filter and sort modal. The block is the one titled [ARG_TITLE] on the screen that holds it.
 */
class FilterFragment : BindingFragment<ModuleCardGridBinding>() {

    /**
     * Both view models are scoped to this fragment, so each grid block keeps its own products,
     * page and filter selection.
     */
    private val viewModel: FilterViewModel by viewModels()
    private val filterModalViewModel: FilterModalViewModel by viewModels()
    /**
     * Holds the bindings of the cards now in the grid; it is cleared on each render and when the
     * view is destroyed.
     */
    private val cardBindings = mutableListOf<ViewDataBinding>()

    /** The product listing whose page this block is: it pages, sorts and filters its grids itself. */
    private val listing by lazy {
        // Resolved once, on first use. It is null without a page block key or for a recommended
        // block, and otherwise is the parent fragment's view model, so a parent must exist by then
        // or requireParentFragment throws. For example, a key with is_recommended false gives the
        // listing, while is_recommended true gives null and pageBlock reads the recommended
        // listing instead.
        if (arguments?.getString(ARG_PAGE_BLOCK_KEY) == null || arguments?.getBoolean(ARG_IS_RECOMMENDED) == true) null
        else ViewModelProvider(requireParentFragment())[ProductListingViewModel::class.java]
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleCardGridBinding {
        // Set before any collector starts, because onViewCreated tests it for the shop screen and
        // FilterViewModel sends it with each page request.
        viewModel.screenName = arguments?.getString(ARG_SCREEN_NAME)
        return ModuleCardGridBinding.inflate(inflater, container, false).apply {
            // Hands the fragment and view model to the layout's bindings, including the filter
            // info part.
            fragment = this@FilterFragment
            viewModel = this@FilterFragment.viewModel
            filterInfoContainer.viewModel = this@FilterFragment.viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Acts only when the modal reports true. The selected filters go to the listing when there
        // is one; with no listing, this block's view model reloads page one with them.
        filterModalViewModel.isFilterApplied.observe(viewLifecycleOwner) { applied ->
            if (applied) listing?.onApplyFilterClick(filterModalViewModel.selectedFilters.value)
                ?: viewModel.applyFilter(filterModalViewModel.selectedFilters.value)
        }
        // Collectors run only while the view is at least STARTED and restart on each return to
        // that state; products is a StateFlow, so each restart redraws the current cards at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.products.collect(::renderCards) }
                // Only on the shop screen does the block come from the parent's
                // ShopScreenViewModel, picked by title in selectBlock.
                if (viewModel.screenName == "shop") launch {
                    ViewModelProvider(requireParentFragment())[ShopScreenViewModel::class.java].shopContent.collect(::selectBlock)
                }
                // With a page block key the block comes from pageBlock; a null value, while the
                // key has no grid yet, is skipped.
                arguments?.getString(ARG_PAGE_BLOCK_KEY)?.let { key -> launch { pageBlock(key).collect { it?.let(::initialize) } } }
            }
        }
    }

    /** Takes this fragment's block, the grid whose title is [ARG_TITLE], from the screen's blocks. */
    private fun selectBlock(blocks: List<ContentSection>) {
        val title = arguments?.getString(ARG_TITLE)
        // Every block whose title matches initializes the view model, so with duplicate titles the
        // last one wins, and a null title matches blocks whose title is null. Both grid kinds pass
        // the same fields.
        blocks.forEach { block ->
            when {
                block is ContentSection.ShopGrid && block.content.title == title ->
                    viewModel.initialize(block.content, block.variation, block.color, block.showItemCount, block.filterData)
                block is ContentSection.GridSection && block.content.title == title ->
                    viewModel.initialize(block.content, block.variation, block.color, block.showItemCount, block.filterData)
            }
        }
    }

    /** The listing's grid that [key] names: the recommended listing's one grid, or a page of the product listing. */
    private fun pageBlock(key: String) = listing?.pageBlocksCardGridMap?.map { it?.get(key) }
        ?: ViewModelProvider(requireParentFragment())[RecommendedProductListingViewModel::class.java].pageBlockCardGrid

    /**
     * Makes the same call as selectBlock, for a block that arrives by page block key.
     */
    private fun initialize(block: ContentSection.GridSection) =
        viewModel.initialize(block.content, block.variation, block.color, block.showItemCount, block.filterData)

    /**
     * Every card has zero base width and a grow of 1, and cards at even indexes start a new row,
     * so each row holds two equal halves. For 5 products, indexes 0, 2 and 4 wrap, giving rows
     * 0-1, 2-3, and 4 with a Space.
     */
    private fun renderCards(contents: List<ProductContent>) {
        val container = binding.flexCardContainer
        // Also removes the Space added for an odd count on the last render.
        container.removeAllViews()
        cardBindings.clear()
        contents.forEachIndexed { index, content ->
            val cardBinding = ProductCardBinder.newCard(content, ContentVariation.PRODUCT, container, true, viewModel.flagPassportEligibleRubrics)
            cardBindings.add(cardBinding)
            cardBinding.root.layoutParams = FlexboxLayout.LayoutParams(0, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                flexGrow = 1f
                isWrapBefore = index % 2 == 0
            }
        }
        // An odd last card keeps half a row, as the others do.
        if (contents.size % 2 != 0) {
            container.addView(Space(requireContext()).apply {
                layoutParams = FlexboxLayout.LayoutParams(0, 0).apply { flexGrow = 1f }
            })
        }
    }

    /** A listing's next page comes as a grid of its own, below this one, which then offers no more. */
    fun populateMoreData() = listing?.let {
        // With a listing, the next page is requested from the listing and this block's button is
        // hidden; without one, the view model appends the next page to these cards.
        it.loadNextPageWithErrorCheck()
        viewModel.hasLoadMoreCta.value = false
    } ?: viewModel.loadMore()

    fun onFilterClick() {
        // The modal reads this block's facets, so they are set before the dialog opens as a child
        // of this fragment.
        filterModalViewModel.filterFacets.value = viewModel.filterFacets
        FilterModalDialogFragment().show(childFragmentManager, FilterModalDialogFragment.TAG)
    }

    fun onResetClick() {
        // The modal's selection is cleared first; then the listing resets, or without one the view
        // model reloads page one unfiltered.
        filterModalViewModel.resetSelectedFilterOption()
        listing?.onResetFilterClick() ?: viewModel.applyFilter(null)
    }

    override fun onDestroyView() {
        // Drops the card bindings, which point at views of the view being destroyed.
        cardBindings.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * These are the argument keys this fragment reads, and newInstance writes all four.
         */
        const val ARG_TITLE = "title"
        const val ARG_SCREEN_NAME = "screen_name"
        const val ARG_IS_RECOMMENDED = "is_recommended"
        const val ARG_PAGE_BLOCK_KEY = "page_block_key"

        /** The callers' item-count argument changes nothing here yet. */
        fun newInstance(
            showItemCount: Boolean = false,
            isRecommended: Boolean = false,
            title: String? = null,
            pageBlockKey: String? = null,
            screenName: String? = null,
            source: String? = null,
        ) = FilterFragment().apply {
            // A null screenName falls back to source, and that value is what onCreateBinding
            // copies into the view model.
            arguments = bundleOf(ARG_TITLE to title, ARG_SCREEN_NAME to (screenName ?: source),
                ARG_IS_RECOMMENDED to isRecommended, ARG_PAGE_BLOCK_KEY to pageBlockKey)
        }
    }
}
