/*
 * Shows product options in a RecyclerView as single-choice rows, where each Product's observable
 * selected field holds the selection. addData replaces the list and remembers the preselected id.
 * Binding a row restores that selection and attaches a callback. When an item turns selected, the
 * callback records its id, clears the other items and reports the item through optionSelected.
 * Each holder keeps the item and callback it last attached, so rebinding can detach the old
 * callback first.
 */
package app.ui.detailheader

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.ui.binding.ItemProductOptionBinding2
import app.cart.model.Product
import app.support.setStrikethroughText

class ProductOptionAdapter(private val optionSelected: (Product) -> Unit) :
    RecyclerView.Adapter<ProductOptionAdapter.OptionViewHolder>() {

    private val list = mutableListOf<Product>()
    /**
     * Id of the last selected option, set by addData and by the selection callback, and reapplied
     * whenever a row with that id is bound.
     */
    private var currentOptionSelected: String? = null

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = list[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // Runs before setListeners, so any selection restored here happens before this holder's
        // new callback is attached to the item.
        setViewsProperty(holder)
        setListeners(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<ItemProductOptionBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_product_option_18f,
            parent, false
        )
        return OptionViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListeners(holder: OptionViewHolder, item: Product) {
        holder.binding.root.setOnClickListener {
            item.selected.set(true)
        }
        // When this option becomes selected, deselect the others and report it.
        holder.selectedCallback?.let { holder.boundItem?.selected?.removeOnPropertyChangedCallback(it) }
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Deselections also fire this callback, and this check keeps them from being
                // recorded or reported.
                if (item.selected.get()) {
                    currentOptionSelected = item.id
                    clearOtherSelections(item)
                    optionSelected(item)
                }
            }
        }
        item.selected.addOnPropertyChangedCallback(callback)
        holder.boundItem = item
        holder.selectedCallback = callback
    }

    private fun setViewsProperty(holder: OptionViewHolder) {
        val item = holder.binding.item!!
        holder.binding.textOriginalPrice.setStrikethroughText()
        // Checked on every bind, so the row whose id matches the remembered selection marks itself
        // selected again and clears the rest.
        if (item.id == currentOptionSelected) {
            clearOtherSelections(item)
            item.selected.set(true)
        }
    }

    private fun clearOtherSelections(currentItem: Product) {
        list
            .filter { it.id != currentItem.id }
            .forEach { it.selected.set(false) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(optionSelectedId: String?, data: List<Product>) {
        list.clear()
        list.addAll(data)
        currentOptionSelected = optionSelectedId
        // Redraws every row, because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    inner class OptionViewHolder(val binding: ItemProductOptionBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        var boundItem: Product? = null
        var selectedCallback: Observable.OnPropertyChangedCallback? = null
    }
}
