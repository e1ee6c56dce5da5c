/*
 * Shows a carousel block whose layout is chosen by the view model's variation, and fills that view
 * model from a content section published by the parent fragment's view model. A flow in the
 * parent's view model is picked from the fragment arguments; the first section whose title matches
 * the title argument is passed to initialize. Sub-contents emitted by the carousel view model are
 * copied into a separately scoped view model, and a child fragment is placed in the blade
 * container to show them. Observation starts in onViewCreated and is tied to the view lifecycle.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.strings.StringLookup
import kotlinx.coroutines.launch
import app.resources.BR
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.campaign.models.CampaignDetail
import app.ui.binding.CarouselArticleBinding
import app.ui.binding.ModuleCarouselBinding
import app.support.orDefault
import app.base.ui.BindingFragment
import ui.zenritia.ZenriTiaModuleFragment
import ui.zenritia.ZenriTiaModuleViewModel
import ui.cart.CartViewModel
import app.flowers.ui.productdetail.ProductDetailViewModel
import app.ui.pageblock.ProductListingViewModel

class CarouselModuleFragment : BindingFragment<ViewDataBinding>() {

    private val viewModel by viewModels<CarouselModuleViewModel>()
    private val zenriTiaViewModel by viewModels<ZenriTiaModuleViewModel>()
    /**
     * Kept on the fragment rather than the view, so it outlives view recreation and stops the
     * child fragment from being added again.
     */
    private val subContentList = mutableListOf<ProductContent>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The variation is read here, before any initialize call from the collectors, which only
        // start in onViewCreated.
        val binding =
            when(viewModel.variation) {
                ContentVariation.ARTICLE -> CarouselArticleBinding.inflate(inflater, container, false)
                else -> ModuleCarouselBinding.inflate(inflater, container, false)
            }
        // data binding variable id of the view model
        binding.setVariable(BR.viewModel, viewModel)
        return binding
    }

    private fun selectOtherPageBlock(otherPageBlocks: List<ContentSection>) {
        // Takes the first VariantColorBlock whose title matches the ARG_CONTENT_TITLE argument
        // exactly, including case. If none matches, the view model is left untouched.
        val otherBlock: ContentSection.VariantColorBlock? = otherPageBlocks.find {
            it is ContentSection.VariantColorBlock
                    && it.content.title.equals(arguments?.getString(ARG_CONTENT_TITLE), ignoreCase = false)
        } as? ContentSection.VariantColorBlock
        otherBlock?.let { block ->
            viewModel.initialize(block.content, block.variation, block.color)
        }
    }

    private fun showZenriTia(subContents: List<ProductContent>, experimentData: CampaignDetail?) {
        // The contents are pushed into this view model before the child fragment is created.
        zenriTiaViewModel.contents.value = subContents
        zenriTiaViewModel.experimentData = experimentData
        val zenriTiaFragment = ZenriTiaModuleFragment(
            viewModel.variation,
            viewModel.contentTitle.value,
            arguments?.getString("screen_name") ?: "",
            viewModel.content.value?.uid,
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container_blade, zenriTiaFragment)
        // The state-loss variant does not throw when the commit happens after the state has been
        // saved. This can occur because the CREATED-scoped collector below keeps running after
        // onStop.
        transaction.commitAllowingStateLoss()
    }

    private fun observeBladeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarts from a new collect on each start.
            // Exactly one parent flow is chosen per run; if neither argument value matches, the
            // coroutine ends. requireParentFragment throws when there is no parent fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    when {
                        arguments?.getString(StringLookup.get("10006"))?.let { it == "product_detail" }.orDefault() -> {
                            ViewModelProvider(requireParentFragment()).get(ProductDetailViewModel::class.java).otherPageBlocks.collect { list ->
                                selectOtherPageBlock(list)
                            }
                        }
                        arguments?.getString(StringLookup.get("10006"))?.let { it == "cart" }.orDefault() -> {
                            ViewModelProvider(requireParentFragment()).get(CartViewModel::class.java).otherPageBlocks.collect { list ->
                                selectOtherPageBlock(list)
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Only the first non-empty emission is shown. For example, emissions of [],
                    // then [a, b], then [c] show the child twice: once empty, then with a and b.
                    // The emission of [c] is ignored because the list already holds two items.
                    viewModel.subContents.collect { subContents ->
                        if (subContentList.isNotEmpty())
                            return@collect
                        subContentList.addAll(subContents)
                        showZenriTia(subContents, viewModel.experimentData.value)
                    }
                }
                launch {
                    // Runs alongside the sub-content collector. It only collects the listing's
                    // related content when the screen name argument matches the looked-up value.
                    arguments?.getString("screen_name")?.let { screenName ->
                        if (screenName == StringLookup.get("10022")) {
                            ViewModelProvider(requireParentFragment()).get(ProductListingViewModel::class.java).relatedContent.collect { content ->
                                selectOtherPageBlock(content)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBladeFlows()
    }

    companion object {
        const val ARG_CONTENT_TITLE = "title"

        /**
         * Lets callers write CarouselModuleFragment(title, screenName). Null values are still put
         * into the bundle.
         */
        operator fun invoke(
            title: String? = null,
            screenName: String? = null,
        ): CarouselModuleFragment {
            val fragment = CarouselModuleFragment()
            fragment.arguments = bundleOf(
                StringLookup.get("9996") to title,
                "screen_name" to screenName
            )
            return fragment
        }
    }
}
