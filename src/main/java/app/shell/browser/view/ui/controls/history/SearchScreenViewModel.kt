/*
 * Turns typed phrases into debounced, size-limited suggestion lists and passes history reads and
 * edits through to an injected SearchRepository. Each autoSuggest call cancels the previous lookup
 * job and starts a new one that waits before querying. Only the last phrase in a quick burst
 * reaches the repository, and its clipped results replace the suggestions state flow.
 */
package app.shell.browser.view.ui.controls.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.history.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchScreenViewModel : ViewModel(), KoinComponent {
    companion object {
        /**
         * Typing "ca" then "cat" within this window cancels the "ca" lookup before it queries.
         */
        private const val AUTO_SUGGEST_DEBOUNCE_MILLIS = 300L
        const val MAX_SUGGESTION_COUNT = 10
    }

    private val searchRepository: SearchRepository by inject()
    /**
     * Kept so the next call can cancel a lookup that is still waiting or running.
     */
    private var autoSuggestJob: Job? = null
    val currentLoadedSearchTerm = MutableStateFlow("")
    val history = searchRepository.history
    val suggestions = MutableStateFlow(Suggestions.EMPTY)

    private suspend fun autoSuggestImpl(phrase: String) {
        val results = searchRepository.getSuggestions(phrase)
        // With 25 results, take keeps the first 10 in order; shorter lists pass through unchanged.
        val clippedResults = results.take(MAX_SUGGESTION_COUNT)
        suggestions.value = Suggestions(phrase, clippedResults)
    }

    // Blank input clears suggestions; otherwise the lookup is debounced and any pending one is cancelled.
    fun autoSuggest(phrase: String) {
        if (phrase.isBlank()) {
            autoSuggestJob?.cancel()
            suggestions.value = Suggestions.EMPTY
            return
        }

        autoSuggestJob?.cancel()
        autoSuggestJob = viewModelScope.launch {
            delay(AUTO_SUGGEST_DEBOUNCE_MILLIS)
            autoSuggestImpl(phrase)
        }
    }

    fun clearHistory() {
        searchRepository.clearHistory()
    }

    fun removeFromHistory(searchTerm: String) {
        searchRepository.removeFromHistory(searchTerm)
    }
}
