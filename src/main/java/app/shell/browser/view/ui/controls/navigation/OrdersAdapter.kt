/*
 * Shows a list of OrderItemModels rows in a RecyclerView through ListAdapter, which diffs each new
 * list with DiffCallback. getItemViewType turns each row kind into a view type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it. Row clicks go to onOrderClick with
 * the row's order, and the load-more row goes to onLoadMore. Placeholder rows get no binding and
 * an empty View.
 */
package app.shell.browser.view.ui.controls.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.Order
import app.resources.R
import app.ui.binding.EmptyStateBinding
import app.ui.binding.ItemViewOlderItemsBinding
import app.ui.binding.LoadMoreLoaderBinding
import app.ui.binding.OrderHeaderBinding
import app.ui.binding.OrderItemBinding

/**
 * The orders list: each order's header and products, the loading rows while a page loads, the
 * empty row, and the row that loads the next page.
 */
class OrdersAdapter(
    private val context: Context,
    private val onOrderClick: (Order) -> Unit,
    private val onLoadMore: () -> Unit
) : ListAdapter<OrderItemModels, OrdersAdapter.ViewHolder>(DiffCallback) {

    /**
     * binding is null only for view types with no layout, which here is the placeholder.
     */
    class ViewHolder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    /**
     * OrderProductsItem extends OrderItem, so its branch must come first; if the two were swapped,
     * product rows would get the header layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OrderItemModels.OrderProductsItem -> TYPE_PRODUCTS
        is OrderItemModels.OrderItem -> TYPE_ORDER
        /**
         * Shimmer rows and loading rows share the loader layout.
         */
        OrderItemModels.ShimmerItem, OrderItemModels.LoadingItem -> TYPE_LOADING
        OrderItemModels.EmptyItem -> TYPE_EMPTY
        OrderItemModels.LoadMoreItem -> TYPE_LOAD_MORE
        OrderItemModels.Placeholder -> TYPE_PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = when (viewType) {
            TYPE_ORDER -> OrderHeaderBinding.inflate(inflater, parent, false)
            TYPE_PRODUCTS -> OrderItemBinding.inflate(inflater, parent, false)
            TYPE_LOADING -> LoadMoreLoaderBinding.inflate(inflater, parent, false)
            TYPE_EMPTY -> EmptyStateBinding.inflate(inflater, parent, false)
            TYPE_LOAD_MORE -> ItemViewOlderItemsBinding.inflate(inflater, parent, false)
            else -> null
        }
        // With no binding, the holder gets a bare View, so the placeholder row has nothing to
        // show.
        return ViewHolder(binding, binding?.root ?: View(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is OrderHeaderBinding -> {
                // The cast holds because only OrderItem rows produce the header and product view
                // types.
                binding.setItem(item as OrderItemModels.OrderItem)
                binding.setOnViewOrderClicked { onOrderClick(item.order) }
            }
            is OrderItemBinding -> {
                binding.setItem(item as OrderItemModels.OrderItem)
                binding.setOnViewOrderClicked { onOrderClick(item.order) }
            }
            is EmptyStateBinding -> {
                // The empty row uses the load-more row's label string as its type, and the
                // empty-orders text as its state.
                binding.setItemType(context.getString(R.string.label_screen_view_older_item_orders))
                binding.setItemState(context.getString(R.string.label_screen_orders_empty))
            }
            is ItemViewOlderItemsBinding -> {
                binding.setViewOlderItemLabel(context.getString(R.string.label_screen_view_older_item_orders))
                binding.setOnViewOlderItemsClicked { onLoadMore() }
            }
        }
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous row's data.
        holder.binding?.executePendingBindings()
    }

    private object DiffCallback : DiffUtil.ItemCallback<OrderItemModels>() {
        /**
         * Order rows are the same item when their class and order number match, so a refreshed
         * order animates as a change rather than a remove and an insert. Every other row compares
         * with equals, which for the objects is identity.
         */
        override fun areItemsTheSame(oldItem: OrderItemModels, newItem: OrderItemModels) = when {
            oldItem is OrderItemModels.OrderItem && newItem is OrderItemModels.OrderItem ->
                oldItem.javaClass == newItem.javaClass && oldItem.orderNumber == newItem.orderNumber
            else -> oldItem == newItem
        }

        /**
         * Contents compare with equals: for order rows, the class and the order, plus productIndex
         * for product rows.
         */
        override fun areContentsTheSame(oldItem: OrderItemModels, newItem: OrderItemModels) = oldItem == newItem
    }

    private companion object {
        /**
         * The values only need to be distinct; onCreateViewHolder matches on them.
         */
        const val TYPE_ORDER = 0
        const val TYPE_PRODUCTS = 1
        const val TYPE_LOADING = 2
        const val TYPE_EMPTY = 3
        const val TYPE_LOAD_MORE = 4
        const val TYPE_PLACEHOLDER = 5
    }
}
