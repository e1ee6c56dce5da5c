/*
 * Shows top products in a grid, with the header adapter placed before a product list adapter in
 * one RecyclerView. The view model is initialized on creation; on each start, a coroutine collects
 * its product list, replaces the product adapter's data and tells the header whether the list is
 * empty. A Boolean navigation result from the search screen reinitializes the view model when
 * prices must be refreshed.
 */
package app.ui.searchtop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.support.NavigationResults
import app.ui.binding.ContentSearchTopProductsBinding
import app.cart.model.ProductContent
import app.base.ui.BindingFragment
import app.ui.search.results.ProductListAdapter
import kotlinx.coroutines.Job

class SearchTopProductsFragment : BindingFragment<ContentSearchTopProductsBinding>() {

	private lateinit var headerAdapter: TopProductsAdapter
	private lateinit var productsAdapter: ProductListAdapter
	/**
	 * Holds the running collection so a later onStart can cancel it before launching another,
	 * which keeps a single collector feeding the adapters.
	 */
	private var productsJob: Job? = null

	private val viewModel: SearchTopProductsViewModel by viewModels()

	override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentSearchTopProductsBinding {
		val binding = ContentSearchTopProductsBinding.inflate(inflater, container, false)
		binding.viewModel = viewModel
		return binding
	}

	private fun registerPriceUpdateListener() {
		NavigationResults.getNavigationResult<Boolean>(
			this,
			R.id.screen_search,
			"needToUpdateProductPrice"
		) {
			// A true result only triggers a reload when the view model reports dynamic prices are
			// shown.
			if (it && viewModel.isShowDynamicPrice) {
				viewModel.initialize()
			}
		}
	}

	private suspend fun repopulateProducts(products: List<ProductContent>) {
		// Each emission replaces the whole product list with a static page.
		productsAdapter.submitData(PagingData.from(products))
		headerAdapter.setEmpty(products.isEmpty())
	}

	private fun setupSpans(recycler: RecyclerView) {
		// Any layout manager other than a grid keeps its default span sizes.
		val manager = recycler.layoutManager as? GridLayoutManager ?: return
		val spanCount = manager.spanCount
		// The header item takes the whole row, products one span each
		manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// With spanCount 3, position 0 fills a full row and products sit three per row.
				return if (position == 0) spanCount else 1
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel.initialize()
	}

	override fun onStart() {
		super.onStart()
		productsJob?.cancel()
		// onStart follows onViewCreated, so both adapters exist before the first submit.
		productsJob = lifecycleScope.launchWhenStarted {
			viewModel.products.collect(::repopulateProducts)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recyclerTopProducts.also { list ->
			headerAdapter = TopProductsAdapter()
			productsAdapter = ProductListAdapter(enablePassportEligible = viewModel.flagPassportEligibleRubrics)
			list.adapter = ConcatAdapter(headerAdapter, productsAdapter)
			setupSpans(list)
		}
		registerPriceUpdateListener()
	}
}
