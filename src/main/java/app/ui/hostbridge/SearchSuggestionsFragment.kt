/*
 * Shows search suggestions in a list and passes a tapped term up to the parent fragment. The view
 * model belongs to the parent fragment, so both share one instance, and its suggestions flow feeds
 * the adapter with the typed text and the matching terms. A tap goes from the adapter to select
 * and then to the parent's onEntered. The adapter is created in onViewCreated, which runs before
 * onStart, so the collector finds it ready.
 */
package app.ui.hostbridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BindingFragment
import app.shell.browser.view.ui.controls.history.SearchFragment as HistoryView
import app.shell.browser.view.ui.controls.history.SearchScreenViewModel
import app.shell.browser.view.ui.controls.history.Suggestions
import app.ui.binding.SearchSuggestionsBinding
import java.util.function.Consumer
import kotlinx.coroutines.Job

internal class SearchSuggestionsFragment : BindingFragment<SearchSuggestionsBinding>() {

    private lateinit var adapter: SuggestionsAdapter

    private var suggestionsJob: Job? = null

    /**
     * The view model is scoped to the parent fragment, so a parent must exist on first access or
     * requireParentFragment throws.
     */
    private val viewModel: SearchScreenViewModel by viewModels(::requireParentFragment)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchSuggestionsBinding.inflate(inflater, container, false)

    /**
     * Nothing happens if the parent is missing or is not a HistoryView.
     */
    fun select(searchTerm: String) {
        (parentFragment as? HistoryView)?.onEntered(searchTerm)
    }

    override fun onStart() {
        super.onStart()
        // Collection runs while the fragment is started and is cancelled in onStop.
        suggestionsJob = lifecycleScope.launchWhenStarted {
            viewModel.suggestions.collect { (text, terms): Suggestions ->
                adapter.update(text, terms)
            }
        }
    }

    override fun onStop() {
        suggestionsJob?.cancel()
        suggestionsJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be assigned here because the collector started in onStart calls it, and
        // an unset lateinit would throw.
        adapter = SuggestionsAdapter(Consumer { select(it) })
        binding.recyclerSearchSuggestions.adapter = adapter
    }
}
