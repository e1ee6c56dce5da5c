/*
 * Holds one history row: its listeners are attached once at construction and read the mutable
 * searchTerm when clicked, so onBind only needs to replace the term and title.
 */
package ui.searchhistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchHistoryBinding
import java.util.function.Consumer

/**
 * ViewHolder for search history items using DataBinding.
 */
class SearchHistoryViewHolder(
    private val binding: ItemSearchHistoryBinding,
    private val onSelect: Consumer<String>,
    private val onRemove: Consumer<String>
) : RecyclerView.ViewHolder(binding.root) {

    private var searchTerm: String = ""

    init {
        binding.onSelect = View.OnClickListener {
            onSelect.accept(searchTerm)
        }
        binding.onRemove = View.OnClickListener {
            onRemove.accept(searchTerm)
        }
    }

    fun onBind(searchTerm: String) {
        this.searchTerm = searchTerm
        binding.title = searchTerm
        // Signals that every bound property changed, so the layout picks up the new title.
        binding.notifyChange()
    }
}
