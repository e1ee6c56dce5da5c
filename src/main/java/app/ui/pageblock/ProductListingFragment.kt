/*
 * Builds a category's product listing from its view model. onCreate starts the first page load
 * from the arguments, but only on a fresh start, and adds the header and assistance modules. Once
 * the view exists, page block events from the view model's local bus clear or append grid and
 * breaker children, and related content swaps in a carousel. Reaching the end of the scroll view
 * asks for more pages. The title is pushed into the app bar's view model only while the screen is
 * started.
 */
package app.ui.pageblock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.ContentSection
import app.ui.binding.ProductListingBinding
import app.base.ui.BindingFragment
import app.ui.content.appbar.AppBarModuleViewModel
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import app.ui.breaker.BreakerModuleFragment
import app.ui.content.filter.FilterFragment
import app.ui.content.listingheader.ListingHeaderFragment
import app.support.toSpanned
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

/**
 * The product listing of a category (screen_product_listing): [ProductListingViewModel] loads the category's pages,
 * whose grids and breaker this screen stacks in its contents as the view model's local bus hands them on; the next
 * page loads when the contents are scrolled to their end.
 */
class ProductListingFragment : BindingFragment<ProductListingBinding>() {

    /**
     * Argument keys that onCreate reads; without a category url no page is ever loaded.
     */
    companion object {
        const val ARG_CATEGORY_URL = "categoryUrl"
        const val ARG_OCCASION_CODE = "occasionCode"
        const val ARG_INITIAL_ZIP_CODE = "initialZipCode"

        /**
         * Each appended grid or breaker carries this tag, so Clear removes only these blocks. The
         * header, assistance and carousel are added untagged and stay.
         */
        private const val TAG_PLP_PAGE_BLOCK = "plpPageBlock"
        private const val SCREEN_NAME = "PLP"
    }

    private val viewModel: ProductListingViewModel by viewModels()

    // the app bar view model is scoped to the app bar child fragment
    private val appBarViewModel: AppBarModuleViewModel by viewModels(ownerProducer = ::findAppBar)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ProductListingBinding =
        ProductListingBinding.inflate(inflater, container, false).apply {
            viewModel = this@ProductListingFragment.viewModel
        }

    /**
     * Throws if the app bar container has no fragment yet. appBarViewModel is lazy, so this runs
     * at its first use, inside the STARTED collection.
     */
    private fun findAppBar(): Fragment = childFragmentManager.findFragmentById(R.id.container_app_bar)!!

    private fun handleEvent(event: PageBlockAction) {
        when (event) {
            is PageBlockAction.Clear -> childFragmentManager.commit(allowStateLoss = true) {
                childFragmentManager.fragments.filter { it.tag == TAG_PLP_PAGE_BLOCK }.forEach { remove(it) }
            }
            is PageBlockAction.Add -> addPageBlock(event.pageBlockKey, event.block)
        }
    }

    private fun addPageBlock(pageBlockKey: String?, block: ContentSection) {
        // A grid gets the item count, the title as it stands at that moment and the page block
        // key. A breaker gets the same offset above and below. Any other section type returns here
        // and adds nothing.
        val fragment = when (block) {
            is ContentSection.GridSection ->
                FilterFragment.newInstance(block.showItemCount, false, viewModel.title.value?.toString(), pageBlockKey, SCREEN_NAME)
            is ContentSection.BreakerSection -> {
                val verticalDimenOffset = resources.getDimensionPixelOffset(R.dimen.product_listing_breaker_vertical_margin)
                BreakerModuleFragment.invoke(verticalDimenOffset, verticalDimenOffset, contentTitle = block.content.title, screenName = SCREEN_NAME)
            }
            else -> return
        }
        // add, not replace, so blocks stack in the order their events arrive.
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.container_listing_contents, fragment, TAG_PLP_PAGE_BLOCK)
        }
    }

    /** The related categories' carousel, which takes its block from this screen's view model. */
    private fun showRelatedContent(related: List<ContentSection>) {
        // Shows a carousel only when the first related section is a VariantColorBlock with a
        // title. An empty list or any other first section leaves the container as it is.
        val title = (related.firstOrNull() as? ContentSection.VariantColorBlock)?.content?.title ?: return
        childFragmentManager.commit(allowStateLoss = true) {
            // replace, so each new emission swaps out the previous carousel instead of stacking
            // another one.
            replace(R.id.container_related_categories, CarouselModuleFragment(title.toString(), StringLookup.get("10022")))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the children, so the load and the header
        // commits are not repeated.
        if (savedInstanceState != null) return
        arguments?.getString(ARG_CATEGORY_URL)?.let { categoryUrl ->
            viewModel.loadCategoryUrl(
                categoryUrl = categoryUrl,
                occasionCode = arguments?.getString(ARG_OCCASION_CODE),
                zipCode = arguments?.getString(ARG_INITIAL_ZIP_CODE),
            )
            // the view model's startup load ran before the url was set: ask for the first page now
            viewModel.loadNextPage(clear = true)
        }
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.container_listing_header, ListingHeaderFragment())
            replace(R.id.container_assistance, AssistanceModuleFragment(SCREEN_NAME))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fires on every scroll change while the view cannot scroll further down, so the view
        // model may be asked several times at the end.
        binding.nestedListingContents.setOnScrollChangeListener { scrollView: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            // the end of the contents asks for the next page
            if (!scrollView.canScrollVertically(1)) viewModel.loadNextPageWithErrorCheck()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps block and related-content events flowing while the screen is stopped,
            // until its view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.localBus.collect(::handleEvent) }
                launch { viewModel.relatedContent.collect(::showRelatedContent) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // the app bar is there once the screen has started
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null title clears the app bar's title; any other title is converted to a
                // Spanned first.
                viewModel.title.collect { title ->
                    appBarViewModel.title.value = title?.let { toSpanned(it.toString()) }
                }
            }
        }
    }
}
