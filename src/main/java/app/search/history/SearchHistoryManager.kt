/*
 * Holds recent search terms in memory as a StateFlow and mirrors them to SharedPreferences as a
 * JSON array of strings under the "searchHistory" key. The list is read once when the manager is
 * created. After that, add, remove and clear each build a new list and hand it to updateHistory,
 * which publishes it and rewrites the stored JSON. The newest term comes first, terms are trimmed
 * and unique, and at most MAX_HISTORY_SIZE are kept.
 */
package app.search.history

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.broadcast.PreferencesReader
import app.strings.ResourceStrings
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps track of user search history and provides a simple API for adding, clearing,
 * and removing search terms.
 */
class SearchHistoryManager : KoinComponent {

    private val sharedPreferences: SharedPreferences by inject()
    private val mapper: ObjectMapper by inject()

    /**
     * This is declared after the injected delegates because its initializer calls loadHistory at
     * once, and property initializers run in declaration order.
     */
    private val _history = MutableStateFlow(loadHistory())
    val history: StateFlow<List<String>>
        get() = _history

    private fun loadHistory(): List<String> {
        val history = ArrayDeque<String>(initialCapacity = MAX_HISTORY_SIZE)
        try {
            // Stored entries are filtered again on load: non-string elements and blank strings are
            // dropped, duplicates keep their first position, and only the first MAX_HISTORY_SIZE
            // survive, so a stored ["a", 3, " a ", ""] loads as ["a"].
            PreferencesReader.getString(sharedPreferences, "searchHistory", null)
                ?.takeUnless { it.isBlank() }
                ?.let { json ->
                    mapper.readTree(json)
                        .asSequence()
                        .filter { it.isTextual }
                        .mapNotNull { it.textValue() }
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .distinct()
                        .take(MAX_HISTORY_SIZE)
                        .forEach { history.add(it) }
                }
        } catch (e: Exception) {
            // Fall back to empty history on error
            Log.d(TAG, ResourceStrings.get("9254"), e)
        }
        return history
    }

    private fun updateHistory(newHistory: List<String>) {
        _history.value = newHistory
        persistHistory()
    }

    private fun persistHistory() {
        val history = _history.value
        // An empty history removes the key rather than storing an empty array.
        if (history.isEmpty()) {
            sharedPreferences.edit {
                remove("searchHistory")
            }
        } else {
            val jsonArray = JsonNodeFactory.instance.arrayNode(history.size).apply {
                history.forEach { add(it) }
            }
            val json = mapper.writeValueAsString(jsonArray)
            sharedPreferences.edit {
                putString(
                    "searchHistory",
                    json,
                )
            }
        }
    }

    fun add(searchTerm: String?) {
        val term = searchTerm?.trim() ?: ""
        val currentHistory = _history.value
        // A term already in the list returns early, so repeating a search does not move it to the
        // front.
        if (term.isEmpty() || currentHistory.contains(term)) return

        // Copying into a new deque gives the StateFlow a different list instance to emit. With 10
        // terms already stored, the last and oldest is dropped before the new term goes first, so
        // the size stays at 10.
        val newHistory = ArrayDeque<String>(currentHistory).also { list ->
            if (list.size + 1 > MAX_HISTORY_SIZE) {
                list.removeLast()
            }
            list.addFirst(term)
        }
        updateHistory(newHistory)
    }

    fun clear() {
        val currentHistory = _history.value
        if (currentHistory.isNotEmpty()) {
            updateHistory(emptyList())
        }
    }

    fun remove(searchTerm: String?) {
        val term = searchTerm?.trim() ?: ""
        if (term.isEmpty()) return
        val currentHistory = _history.value
        // minus drops the first equal element, and a changed size is how the method knows the term
        // was present, so an absent term writes nothing.
        val updated = currentHistory.minus(term)
        if (updated.size != currentHistory.size) {
            updateHistory(updated)
        }
    }

    companion object {
        const val MAX_HISTORY_SIZE = 10
        private const val TAG = "SearchHistoryManager"
    }
}
