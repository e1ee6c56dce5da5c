/*
 * Turns a history count into a list of zero or one row; subclasses supply the view, and binding
 * does nothing.
 */
package ui.searchhistory

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter that shows a single item while the history is not empty.
 */
abstract class BaseHistoryAdapter<T : RecyclerView.ViewHolder> internal constructor() :
    RecyclerView.Adapter<T>() {

    private var historySize = 0

    override fun getItemCount(): Int {
        return if (historySize > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: T, position: Int) {
    }

    fun setHistorySize(historySize: Int) {
        val oldCount = getItemCount()
        this.historySize = historySize
        // Only crossing zero changes the count: going from 0 to 3 inserts row 0, while going from
        // 3 to 5 notifies nothing.
        val delta = getItemCount() - oldCount
        if (delta > 0) {
            notifyItemInserted(0)
        } else if (delta < 0) {
            notifyItemRemoved(0)
        }
    }
}
