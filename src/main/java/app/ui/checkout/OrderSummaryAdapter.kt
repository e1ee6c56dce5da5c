/*
 * Lists order summary lines in a RecyclerView with one item layout per line. addItems replaces the
 * whole list and redraws it. onBindViewHolder colours each row by whether it is a discount and
 * chooses its price text.
 */
package app.ui.checkout

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.OrderSummaryItem
import app.ui.binding.OrderSummaryItemBinding
import app.support.formatName
import androidx.core.content.ContextCompat
import kotlin.math.abs

class OrderSummaryAdapter : RecyclerView.Adapter<OrderSummaryAdapter.OrderSummaryViewHolder>() {
    /**
     * addItems clears this list and copies the new items in, so it is owned by the adapter.
     */
    private val orderItems: MutableList<OrderSummaryItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderSummaryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<OrderSummaryItemBinding>(
                layoutInflater, R.LayoutIds.item_order_summary, parent, false)

        return OrderSummaryViewHolder(binding)
    }

    /**
     * notifyDataSetChanged rebinds every row and runs no item animations, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<OrderSummaryItem>) {
        orderItems.clear()
        orderItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orderItems.size

    override fun onBindViewHolder(holder: OrderSummaryViewHolder, position: Int) {
        val item = orderItems[position]
        var price: String? = null

        // Both branches set colours because a recycled holder keeps the colours of the row it
        // showed before.
        if (item.isDiscount) {
            holder.binding.textItemName.setTextColor(ContextCompat.getColor(holder.binding.textItemName.context, R.ColorRes.blue))
            holder.binding.textItemPrice.setTextColor(ContextCompat.getColor(holder.binding.textItemPrice.context, R.ColorRes.blue))
            // abs drops the sign before formatting, so a discount price of -5 is passed to the
            // promo template as 5.
            price = holder.itemView.context.getString(
                    R.StringResources.template_price_promo_plain, abs(item.price))
        } else {
            holder.binding.textItemName.setTextColor(ContextCompat.getColor(holder.binding.textItemName.context, R.ColorRes.black))
            holder.binding.textItemPrice.setTextColor(ContextCompat.getColor(holder.binding.textItemPrice.context, R.ColorRes.deep_gray))
        }

        holder.binding.textItemName.text = item.name.formatName()
        holder.binding.textItemPrice.text = price ?: item.amount
    }

    /** view holder for the order summary adapter */
    inner class OrderSummaryViewHolder(val binding: OrderSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
