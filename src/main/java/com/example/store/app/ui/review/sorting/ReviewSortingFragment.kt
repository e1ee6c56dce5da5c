/*
 * Shows the review sorting choices in a vertical list and reports the one the user taps.
 * onViewCreated fills the shared view model's option list, and onStart later builds the adapter
 * and hands it that list. A tap writes the option into the view model's state flow.
 * setProductOptionResult lets the host collect that flow and get each non-null choice.
 */
package com.example.store.app.ui.review.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ContentReviewSortingOptionBinding
import app.cart.model.ReviewSortingOption
import app.base.ui.BindingFragment
import app.strings.StringLookup
import org.koin.android.ext.android.inject
import ui.reviewsorting.SortingOptionViewModel as ReviewSortingViewModel
import ui.reviewsorting.SortingOptionsAdapter as SortingOptionAdapter

@Suppress("UNCHECKED_CAST")
class ReviewSortingFragment : BindingFragment<ContentReviewSortingOptionBinding>() {
    private val viewModel: ReviewSortingViewModel by inject()

    private lateinit var productOptionAdapter: SortingOptionAdapter

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentReviewSortingOptionBinding {
        return ContentReviewSortingOptionBinding.inflate(inflater, container, false).apply {
            // Gives the layout's data binding the same injected view model the fragment uses.
            this.viewModel = this@ReviewSortingFragment.viewModel
        }
    }

    companion object {
        @JvmField
        val KEY_SELECTED_OPTION = StringLookup.lookupStringFlagged("10609")
        const val ARG_SELECTED_OPTION = "selectedOption"
        const val ARG_CURRENT_OPTION_SELECTED = "currentOptionSelected"
    }

    private fun optionSelected(productOption: ReviewSortingOption) {
        // The StateFlow does not re-emit a value equal to the one it already holds.
        viewModel.sortingOptionSelected.value = productOption
    }

    override fun onStart() {
        super.onStart()

        // If the host passed no current option, the adapter gets an empty string as the selected
        // key.
        val currentOptionSelected = arguments?.getString(ARG_CURRENT_OPTION_SELECTED) ?: ""
        // A new adapter is built on each start, and it calls optionSelected when a row is tapped.
        productOptionAdapter = SortingOptionAdapter(::optionSelected, currentOptionSelected)
        binding.recyclerSortingOption.apply {
            layoutManager = LinearLayoutManager(this@ReviewSortingFragment.context)
            adapter = productOptionAdapter
        }

        // onViewCreated runs before onStart, so the view model's list is already filled here.
        productOptionAdapter.addData(viewModel.sortingOptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onLoadProductOptions()

    }

    fun setProductOptionResult(block: (ReviewSortingOption) -> Unit) {
        // Collection runs only while the fragment is at least started, and pauses when it stops.
        lifecycleScope.launchWhenStarted {
            viewModel.sortingOptionSelected.collect {
                // The flow starts as null before any tap, so that first value is skipped.
                if (it == null) return@collect
                block(it)
            }
        }
    }


}
