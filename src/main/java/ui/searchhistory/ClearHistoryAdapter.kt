/*
 * Shows one clear-history row whenever the base adapter reports history, and runs the supplied
 * callback when it is tapped.
 */
package ui.searchhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemSearchHistoryHeaderBinding
import app.support.BindingViewHolder

/**
 * Adapter for the clear-history control.
 */
class ClearHistoryAdapter(val onClearAll: Runnable) :
    BaseHistoryAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val binding = ItemSearchHistoryHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is set once per inflated holder, and binding does nothing, so every created
        // row calls the same onClearAll.
        binding.onClearHistory = View.OnClickListener { onClearAll.run() }
        return BindingViewHolder(binding)
    }
}
