/*
 * Shows address suggestions in a RecyclerView. ListAdapter diffs each submitted list against the
 * previous one with the item callback. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder gives that row its suggestion and the shared click consumer.
 */
package app.ui.addressentry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cart.model.SearchAddressResponse
import app.ui.binding.ItemAddressEntrySuggestionBinding
import app.support.BindingViewHolder
import java.util.function.Consumer

class SuggestionAdapter(
    private val onItemClick: Consumer<SearchAddressResponse.AddressSuggestion>
) : ListAdapter<SearchAddressResponse.AddressSuggestion, BindingViewHolder>(object : DiffUtil.ItemCallback<SearchAddressResponse.AddressSuggestion>() {
        override fun areContentsTheSame(
            oldItem: SearchAddressResponse.AddressSuggestion,
            newItem: SearchAddressResponse.AddressSuggestion
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity uses the same equals check as content, so an item whose equals result changes
         * is diffed as removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: SearchAddressResponse.AddressSuggestion,
            newItem: SearchAddressResponse.AddressSuggestion
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // Every holder created here holds this binding type, so the type check passes for all rows
        // from this adapter.
        if (binding is ItemAddressEntrySuggestionBinding) {
            binding.suggestion = getItem(position)
            // Every row receives the same consumer that was passed to the constructor.
            binding.onClick = onItemClick
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView attaches the view itself.
        val binding = ItemAddressEntrySuggestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BindingViewHolder(binding)
    }
}
