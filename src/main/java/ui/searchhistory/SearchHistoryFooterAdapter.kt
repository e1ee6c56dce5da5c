/*
 * Inflates the static footer layout as the one row that BaseHistoryAdapter shows while the history
 * size is above zero; nothing is bound into it.
 */
package ui.searchhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources.R
import app.support.ItemViewHolder

/**
 * Shows the history footer while there is any search history.
 */
class SearchHistoryFooterAdapter : BaseHistoryAdapter<ItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_search_history_footer,
            parent,
            false
        )
        return ItemViewHolder(view)
    }
}
