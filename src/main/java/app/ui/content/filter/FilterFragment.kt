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
import com.google.android.flexbox.FlexboxLayout
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import kotlinx.coroutines.launch
import ui.filter.FilterModalDialogFragment
import ui.shop.ShopScreenViewModel
import ui.filter.FilterViewModel as FilterModalViewModel

/**
 * A page's product grid block: two cards a row, more from its category on "view more", and the
 * filter and sort modal. The block is the one titled [ARG_TITLE] on the screen that holds it.
 */
class FilterFragment : BindingFragment<ModuleCardGridBinding>() {

    private val viewModel: FilterViewModel by viewModels()
    private val filterModalViewModel: FilterModalViewModel by viewModels()
    private val cardBindings = mutableListOf<ViewDataBinding>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleCardGridBinding {
        viewModel.screenName = arguments?.getString(ARG_SCREEN_NAME)
        return ModuleCardGridBinding.inflate(inflater, container, false).apply {
            fragment = this@FilterFragment
            viewModel = this@FilterFragment.viewModel
            filterInfoContainer.viewModel = this@FilterFragment.viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterModalViewModel.isFilterApplied.observe(viewLifecycleOwner) { applied ->
            if (applied) viewModel.applyFilter(filterModalViewModel.selectedFilters.value)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.products.collect(::renderCards) }
                if (viewModel.screenName == "shop") launch {
                    ViewModelProvider(requireParentFragment())[ShopScreenViewModel::class.java].shopContent.collect(::selectBlock)
                }
            }
        }
    }

    /** Takes this fragment's block, the grid whose title is [ARG_TITLE], from the screen's blocks. */
    private fun selectBlock(blocks: List<ContentSection>) {
        val title = arguments?.getString(ARG_TITLE)
        blocks.forEach { block ->
            when {
                block is ContentSection.ShopGrid && block.content.title == title ->
                    viewModel.initialize(block.content, block.variation, block.color, block.showItemCount, block.filterData)
                block is ContentSection.GridSection && block.content.title == title ->
                    viewModel.initialize(block.content, block.variation, block.color, block.showItemCount, block.filterData)
            }
        }
    }

    private fun renderCards(contents: List<ProductContent>) {
        val container = binding.flexCardContainer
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

    fun populateMoreData() = viewModel.loadMore()

    fun onFilterClick() {
        filterModalViewModel.filterFacets.value = viewModel.filterFacets
        FilterModalDialogFragment().show(childFragmentManager, FilterModalDialogFragment.TAG)
    }

    fun onResetClick() {
        filterModalViewModel.resetSelectedFilterOption()
        viewModel.applyFilter(null)
    }

    override fun onDestroyView() {
        cardBindings.clear()
        super.onDestroyView()
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_SCREEN_NAME = "screen_name"

        /** The callers' item-count, recommendation and page-block arguments change nothing here yet. */
        fun newInstance(
            showItemCount: Boolean = false,
            isRecommended: Boolean = false,
            title: String? = null,
            pageBlockKey: String? = null,
            screenName: String? = null,
            source: String? = null,
        ) = FilterFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_SCREEN_NAME to (screenName ?: source))
        }
    }
}
