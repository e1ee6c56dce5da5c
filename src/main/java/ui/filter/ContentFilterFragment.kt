package ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BindingFragment
import app.ui.binding.ContentFilterModalBinding
import kotlinx.coroutines.launch

/**
 * The filter modal's content: the facets of the list that opened the modal, chosen here and applied
 * or reset through that list's [FilterViewModel].
 */
class ContentFilterFragment : BindingFragment<ContentFilterModalBinding>(), FilterModalDialogFragment.CloseButtonListener {

    // The modal is shown from the list's child fragment manager, so the list owns the shared view model.
    private val viewModel: FilterViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    private lateinit var adapter: FilterCategoriesAdapter

    /** How many facets the list offers; the modal's note that there are none shows while it is 0. */
    val filterSize = ObservableInt(0)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentFilterModalBinding =
        ContentFilterModalBinding.inflate(inflater, container, false).also {
            it.fragment = this
            it.viewModel = viewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FilterCategoriesAdapter(viewModel.filterFacets.value, { viewModel.filterCount.value = it }, viewModel.filterCount.value)
        binding.rvFilter.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterFacets.collect { filterSize.set(it.size) }
        }
    }

    fun onResetClicked() {
        adapter.resetAllChildSelections()
        viewModel.resetSelectedFilterOption()
    }

    fun onApplyClicked() {
        viewLifecycleOwner.lifecycleScope.launch {
            val options = viewModel.filterFacets.value.fetchApplyFilterOnProductFacets(requireContext())
            viewModel.selectedFilters.value = options
            viewModel.filterCount.value = options.filterCount
            viewModel.isFilterApplied.value = true
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /** Closing applies nothing: the list keeps the options last applied. */
    override fun onCloseBtnClicked() = Unit
}
