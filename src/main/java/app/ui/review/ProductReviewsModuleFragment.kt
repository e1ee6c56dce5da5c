/*
 * Shows a product's reviews in a horizontal pager backed by a fragment-scoped view model. While
 * the fragment is started, two collectors run: one pushes each review response into the adapter,
 * and one calls getReviews whenever the sort order changes. The sorting dialog writes the chosen
 * option back into sortBy, which starts that reload. Swiping writes the page to selectedIndex, and
 * indicator clicks scroll the pager.
 */
package app.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.resources.R
import app.ui.binding.ProductReviewsBinding
import app.support.navigation.navigate
import app.base.ui.BindingFragment
import com.example.store.app.ui.review.sorting.ReviewSortingScreen as SortingOptionDialogFragment
import app.ui.review.ReviewAdapter as ProductReviewsAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.strings.StringLookup

class ProductReviewsModuleFragment(
) : BindingFragment<ProductReviewsBinding>() {

    /**
     * Created on first access in onCreateBinding and kept for this fragment's lifetime.
     */
    private val viewModel: ProductReviewsModuleViewModel by lazy {
        ViewModelProvider(this)[ProductReviewsModuleViewModel::class.java]
    }

    private lateinit var adapter: ProductReviewsAdapter

    private var collectJob: Job? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductReviewsBinding {
        return ProductReviewsBinding.inflate(inflater, container, false).apply {
            viewModel = this@ProductReviewsModuleFragment.viewModel
            setOnIndicatorClicked {
                setReviewPage(it)
            }
        }
    }

    private fun showSortingOptions() {
        val fragment = SortingOptionDialogFragment()
        fragment.arguments = bundleOf(StringLookup.getFlagged("10229") to viewModel.sortBy.value)
        fragment.show(childFragmentManager, "dialog_sorting_option")
        // The result listener is tied to the view lifecycle. A missing selection becomes an empty
        // string, not null.
        childFragmentManager.setFragmentResultListener("selectedOption", viewLifecycleOwner) { _, bundle ->
            viewModel.sortBy.value = bundle.getString("selectedOption") ?: ""
        }
    }

    private fun setReviewPage(index: Int) {
        binding.viewPagerReviews.setCurrentItem(index, true)
    }

    private fun setReviewsData() {
        val pagerView = binding.viewPagerReviews
        // A clicked review opens the content dialog, with the item passed under "review_content".
        adapter = ProductReviewsAdapter {
            eventBus.navigate(R.id.dialog_review_content, bundleOf("review_content" to  it))
        }
        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.product_review_item_spacing)
        // Keeps two pages on each side of the current page built, and the transformer adds the
        // dimension's gap between pages.
        pagerView.offscreenPageLimit = 2
        pagerView.adapter = adapter
        pagerView.setPageTransformer(MarginPageTransformer(pageMarginPx))
        pagerView.registerOnPageChangeCallback(ReviewPageChangeListener())
    }

    inner class ReviewPageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectedIndex.value = position
        }
    }

    override fun onStart() {
        super.onStart()

        // Cancelling any earlier job first stops a restart from stacking duplicate collectors.
        collectJob?.cancel()
        collectJob = lifecycleScope.launchWhenStarted {
            launch {  viewModel.reviewResponse.collect {
                // A null response or null review list loads an empty list, and each emission jumps
                // back to page 0.
                adapter.addProductReviews(it?.response?.reviews.orEmpty())
                binding.viewPagerReviews.setCurrentItem(0, true)
            } }
            // Reload the reviews whenever the sort order changes
            launch { viewModel.sortBy.collect { viewModel.getReviews() } }
        }

    }

    override fun onStop() {
        // Collectors stop before super.onStop, so none touch the binding after the fragment stops.
        collectJob?.cancel()
        collectJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onStart, because the collector uses the lateinit adapter.
        setReviewsData()
        binding.textSortBy.setOnClickListener { showSortingOptions() }
    }

}
