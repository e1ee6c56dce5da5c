/*
 * Shows either no rows or one header row inflated from TopProductsHeaderBinding, and starts empty.
 * setEmpty switches between the two. Binding does nothing, so the row shows only what the inflated
 * layout holds.
 */
package app.ui.searchtop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TopProductsHeaderBinding
import app.support.BindingViewHolder

class TopProductsAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    private var isEmpty = true

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = TopProductsHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = if (isEmpty) 0 else 1

    /**
     * Notifies only on a real change: true to false inserts position 0, false to true removes it,
     * and a repeated value sends nothing.
     */
    fun setEmpty(isEmpty: Boolean) {
        val prevState = this.isEmpty
        this.isEmpty = isEmpty

        // The adapter holds at most one item, at position 0
        if (prevState && !isEmpty) notifyItemInserted(0)
        else if (!prevState && isEmpty) notifyItemRemoved(0)
    }
}
