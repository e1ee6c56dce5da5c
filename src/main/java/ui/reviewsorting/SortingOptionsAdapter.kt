/*
 * Shows review sorting options as a single-choice list driven by each option's observable selected
 * flag. Binding a row marks its option selected when its name equals currentOptionSelected, then
 * installs a click listener that sets the flag. A property-changed callback on that flag clears
 * every other option and reports the chosen one through optionSelected. Callbacks are kept per
 * flag in selectionCallbacks, so rebinding a row swaps its callback instead of adding another.
 */
package ui.reviewsorting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView

import java.util.IdentityHashMap

import app.resources.R
import app.cart.model.ReviewSortingOption
import app.ui.binding.SortingOptionItemBinding

internal class SortingOptionsAdapter(
    private val optionSelected: (ReviewSortingOption) -> Unit,
    private val currentOptionSelected: String?,
) :
    RecyclerView.Adapter<SortingOptionsAdapter.OptionViewHolder>() {
    private val list: MutableList<ReviewSortingOption> = ArrayList()
    /**
     * IdentityHashMap keys on the flag instance itself rather than equals, so each option's flag
     * maps to the single callback this adapter attached.
     */
    private val selectionCallbacks = IdentityHashMap<Observable, Observable.OnPropertyChangedCallback>()

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = list[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()

        // Runs before setListeners, so on a first bind the preselection happens before this
        // adapter's callback exists and does not call optionSelected.
        setViewsProperty(holder)

        // listeners
        setListeners(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding: SortingOptionItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_sorting_option, parent, false
        )
        return OptionViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListeners(holder: OptionViewHolder, item: ReviewSortingOption) {
        holder.binding.root.setOnClickListener { item.selected.set(true) }
        // Detaches the callback from an earlier bind of this item, so one change calls
        // optionSelected only once.
        selectionCallbacks.remove(item.selected)?.let { item.selected.removeOnPropertyChangedCallback(it) }
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Deselections also reach this callback; only a change to true clears others and
                // reports.
                if (item.selected.get()) {
                    clearOtherSelections(item)
                    optionSelected(item)
                }
            }
        }
        selectionCallbacks[item.selected] = callback
        item.selected.addOnPropertyChangedCallback(callback)
    }

    private fun setViewsProperty(holder: OptionViewHolder) {
        val item = holder.binding.item
        // The !! relies on onBindViewHolder having set the binding's item just before this call.
        if (item!!.name == currentOptionSelected) {
            item.selected.set(true)
        }
    }

    private fun clearOtherSelections(currentItem: ReviewSortingOption) {
        // Compares by name, so an option sharing the chosen option's name keeps its selection.
        list.filterNot { it.name == currentItem.name }.forEach {
            it.selected.set(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<ReviewSortingOption>) {
        list.clear()
        list.addAll(data)
        // Rebinds every row, which reattaches callbacks and reapplies the currentOptionSelected
        // preselection.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    internal inner class OptionViewHolder(val binding: SortingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
