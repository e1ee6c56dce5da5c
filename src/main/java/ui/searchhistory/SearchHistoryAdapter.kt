/*
 * Lists history terms as rows and diffs submitted lists with StringDiffCallback; each holder
 * receives both callbacks once when created and only a term on each bind.
 */
package ui.searchhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemSearchHistoryBinding
import app.support.StringDiffCallback
import java.util.function.Consumer

/**
 * Adapter for search history items.
 */
class SearchHistoryAdapter(
    private val onSelect: Consumer<String>,
    private val onRemove: Consumer<String>
) : ListAdapter<String, SearchHistoryViewHolder>(StringDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchHistoryViewHolder {
        val binding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchHistoryViewHolder(binding, onSelect, onRemove)
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // Rebinding replaces the term that the holder's click listeners report, so a recycled row
        // reports its current term.
        holder.onBind(getItem(position))
    }
}
