/*
 * Binds one suggestion row, shown as the trimmed term, with the first case-insensitive match of
 * the trimmed typed text highlighted. Taps report the row's term. The click listener is set once
 * in init and reads the searchTerm field that bind refreshes, so a recycled holder reports its
 * latest term. The companion invoke inflates a row for a given parent.
 */
package app.ui.hostbridge

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R.StyleRes
import app.ui.binding.SearchSuggestionBinding
import java.util.function.Consumer

internal class SuggestionViewHolder(
    private val onSelect: Consumer<String>,
    private val binding: SearchSuggestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This stays null until the first bind, and a click before then reports nothing.
     */
    private var searchTerm: String? = null

    init {
        binding.onSelect = View.OnClickListener {
            searchTerm?.let { onSelect.accept(it) }
        }
    }

    fun bind(inputText: String, searchTerm: String) {
        val context = binding.root.context
        val searchText = inputText.trim()
        val term = searchTerm.trim()
        this.searchTerm = term
        // For input " app " and term "Apple pie", searchText is "app", startIndex is 0 and
        // endIndex is 3, so "App" is highlighted. Blank input gives an empty searchText, so
        // indexOf returns 0 with zero length and the plain title is used.
        val startIndex = term.indexOf(searchText, 0, ignoreCase = true)
        val endIndex = (startIndex + searchText.length).coerceAtMost(term.length)
        if (startIndex < 0 || endIndex - startIndex <= 0) {
            binding.setTitle(term)
        } else {
            // Highlight the part of the suggestion that matches the typed text
            val spannable = SpannableString(term)
            spannable.setSpan(
                TextAppearanceSpan(context, StyleRes.TextAppearance_App_Copy1_1),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.setTitle(spannable)
        }
        // This makes the data binding re-evaluate its bound expressions so the new title is shown.
        binding.notifyChange()
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches the row
         * itself.
         */
        operator fun invoke(parent: ViewGroup, onSelect: Consumer<String>): SuggestionViewHolder {
            val binding = SearchSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SuggestionViewHolder(onSelect, binding)
        }
    }
}
