/*
 * Shows a list of past search terms with a clear-history header above and a footer below, both
 * kept told of how many entries there are. onViewCreated builds the three adapters and joins them
 * in one list. onStart then collects the view model's history into them, so it relies on the
 * adapters already existing. Tapping an entry passes it to the parent SearchFragment.
 */
package ui.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.base.ui.BindingFragment
import app.shell.browser.view.ui.controls.history.SearchFragment
import app.shell.browser.view.ui.controls.history.SearchScreenViewModel
import app.ui.binding.ContentSearchHistoryBinding
import java.util.function.Consumer
import kotlinx.coroutines.Job

class SearchHistoryFragment : BindingFragment<ContentSearchHistoryBinding>() {
  /**
   * Owned by the parent fragment, so this fragment uses the parent's instance rather than creating
   * its own.
   */
  private val viewModel: SearchScreenViewModel by viewModels(ownerProducer = { requireParentFragment() })

  private lateinit var headerAdapter: ClearHistoryAdapter
  private lateinit var mainAdapter: SearchHistoryAdapter
  private lateinit var footerAdapter: SearchHistoryFooterAdapter
  private var historyJob: Job? = null

  override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentSearchHistoryBinding {
    return ContentSearchHistoryBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    headerAdapter = ClearHistoryAdapter(HistoryClearRunnable(viewModel))
    @Suppress("UNCHECKED_CAST")
    mainAdapter = SearchHistoryAdapter(::select, HistoryRemoveConsumer(viewModel) as Consumer<String>)
    footerAdapter = SearchHistoryFooterAdapter()

    binding.recyclerSearchHistory.adapter = ConcatAdapter(headerAdapter, mainAdapter, footerAdapter)
  }

  override fun onStart() {
    super.onStart()

    // Drops any earlier collection so a restart never leaves two collectors updating the adapters.
    historyJob?.cancel()
    historyJob = lifecycleScope.launchWhenStarted {
      viewModel.history
        .collect(::onHistoryUpdated)
    }
  }

  fun select(searchTerm: String) {
    // Does nothing when the parent is not a SearchFragment.
    val searchFragment = parentFragment as? SearchFragment ?: return
    searchFragment.onEntered(searchTerm)
  }

  private fun onHistoryUpdated(history: List<String>) {
    mainAdapter.submitList(history)

    // Header and footer receive the same count, so an empty history passes 0 to both.
    val size = history.size
    headerAdapter.setHistorySize(size)
    footerAdapter.setHistorySize(size)
  }
}
