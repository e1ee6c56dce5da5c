package app.ui.hostbridge

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.support.StringDiffCallback
import java.util.function.Consumer

internal class SuggestionsAdapter(
    private val onSelect: Consumer<String>,
) : ListAdapter<String, SuggestionViewHolder>(StringDiffCallback) {

    private var inputText = ""

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // Read the field once so the whole bind uses one value.
        val inputText = inputText
        val term = getItem(position)
        holder.bind(inputText, term)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(parent, onSelect)

    fun update(inputText: String, searchTerms: List<String>) {
        // Stored before submitList so rows bound from the new list highlight against this text. The
        // diff keeps rows whose term is unchanged, so all rows are bound again once the list is in.
        this.inputText = inputText
        submitList(searchTerms) { notifyItemRangeChanged(0, itemCount) }
    }
}
