/*
 * Shows SubscriptionListItem rows, mapping each kind to a view type and each type to a binding
 * class. onBindViewHolder picks the work by the binding's class and fills it from the item. Taps
 * on header and item rows go to onViewSubscriptionClicked, and taps on the older-subscriptions row
 * go to onOlderSubscriptionClicked. DiffCallback matches subscription rows by ruleId, so an
 * updated subscription is redrawn in place rather than removed and inserted.
 */
package app.ui.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ItemViewOlderItemsBinding
import app.ui.binding.LoadMoreLoaderBinding
import app.ui.binding.SubscriptionHeaderItemBinding
import app.ui.binding.SubscriptionItemBinding

/**
 * The subscriptions list: each subscription's header row and item row, the loading rows, the empty
 * row of the selected status, and the row that loads older subscriptions. Item rows are view type 4
 * and the older-subscriptions row type 6, as [RealItemAccessibilityDelegate] counts them.
 */
class SubscriptionAdapter(
    private val context: Context,
    private val onViewSubscriptionClicked: (SubscriptionListingEntry.SubscriptionProductDetail) -> Unit,
    private val onOlderSubscriptionClicked: () -> Unit
) : ListAdapter<SubscriptionListItem, SubscriptionAdapter.ViewHolder>(DiffCallback) {

    /**
     * This is set by the caller and only feeds the empty row's label. A change takes effect only
     * when that row is next bound.
     */
    var selectedSubscriptionStatus: SubscriptionStatus? = null

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The when is an expression with no else, so it must cover every row kind. A new
     * SubscriptionListItem kind needs a view type here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        /**
         * Both loading rows share one view type and therefore one layout.
         */
        SubscriptionListItem.Loading, SubscriptionListItem.LoadMoreLoading -> TYPE_LOADING
        is SubscriptionListItem.SubscriptionHeader -> TYPE_HEADER
        is SubscriptionListItem.SubscriptionItem -> TYPE_ITEM
        SubscriptionListItem.Empty -> TYPE_EMPTY
        SubscriptionListItem.ViewOlderOrdersLink -> TYPE_VIEW_OLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                TYPE_HEADER -> SubscriptionHeaderItemBinding.inflate(inflater, parent, false)
                TYPE_ITEM -> SubscriptionItemBinding.inflate(inflater, parent, false)
                TYPE_EMPTY -> EmptyStateBinding.inflate(inflater, parent, false)
                TYPE_VIEW_OLDER -> ItemViewOlderItemsBinding.inflate(inflater, parent, false)
                else -> LoadMoreLoaderBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A new listener is built on each bind and captures this position's item, so a tap reports
        // the item that was bound last.
        val onClick = View.OnClickListener {
            when (item) {
                is SubscriptionListItem.SubscriptionHeader -> onViewSubscriptionClicked(item.entry)
                is SubscriptionListItem.SubscriptionItem -> onViewSubscriptionClicked(item.entry)
                else -> onOlderSubscriptionClicked()
            }
        }
        when (val binding = holder.binding) {
            is SubscriptionHeaderItemBinding -> {
                // The cast holds because the binding class was chosen from this same item's view
                // type.
                binding.setItem(item as SubscriptionListItem.SubscriptionHeader)
                binding.setOnViewSubscriptionClicked(onClick)
            }
            is SubscriptionItemBinding -> {
                binding.setItem(item as SubscriptionListItem.SubscriptionItem)
                binding.setOnViewSubscriptionClicked(onClick)
            }
            is EmptyStateBinding -> {
                // A null status leaves the state label null. Otherwise the status label is shown
                // in lower case.
                binding.setItemState(selectedSubscriptionStatus?.subscriptionStatusLabel?.lowercase())
                binding.setItemType(context.getString(R.string.label_screen_view_older_item_subscriptions))
            }
            is ItemViewOlderItemsBinding -> {
                binding.setViewOlderItemLabel(context.getString(R.string.label_screen_view_older_item_subscriptions))
                binding.setOnViewOlderItemsClicked(onClick)
            }
        }
        // Bindings are applied at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.binding.executePendingBindings()
    }

    private object DiffCallback : DiffUtil.ItemCallback<SubscriptionListItem>() {
        override fun areItemsTheSame(oldItem: SubscriptionListItem, newItem: SubscriptionListItem) = when {
            // The same ruleId means the same row even when other fields changed.
            // areContentsTheSame then decides whether it is redrawn.
            oldItem is SubscriptionListItem.SubscriptionItem && newItem is SubscriptionListItem.SubscriptionItem -> oldItem.entry.ruleId == newItem.entry.ruleId
            oldItem is SubscriptionListItem.SubscriptionHeader && newItem is SubscriptionListItem.SubscriptionHeader -> oldItem.entry.ruleId == newItem.entry.ruleId
            else -> oldItem == newItem
        }

        /**
         * Whether the content changed is left to the items' own equals.
         */
        override fun areContentsTheSame(oldItem: SubscriptionListItem, newItem: SubscriptionListItem) = oldItem == newItem
    }

    internal companion object {
        const val TYPE_LOADING = 1
        const val TYPE_HEADER = 3
        const val TYPE_ITEM = 4
        const val TYPE_EMPTY = 5
        const val TYPE_VIEW_OLDER = 6
    }
}
