/*
 * Shows orders as checkable rows for choosing which order to cancel, and changes the order entries
 * it was given in place. onBindViewHolder fills each row from its order, wires the checkbox to
 * onItemClicked, inflates one nested view per extra item detail and builds an accessibility
 * description. onItemClicked rewrites the isOrderMarkedForCancel flags across the list, requests
 * rebinds and passes the same list to the callback, so the caller sees the changed flags.
 * Resources come from Koin, so a Koin context holding Resources must be running before the first
 * bind reads a string.
 */
package app.ui.cancelorder

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.OrderDetailEntry
import app.order.item.OrderItemDetails
import app.ui.binding.CancelOrderItemBinding
import app.ui.binding.ItemCancelOrderBinding
import app.support.getEmptyString
import app.support.isDisabledWithAlpha
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The list is read by index and never resized here; only each entry's isOrderMarkedForCancel flag
 * is changed.
 */
class OrderCancelAdapter(
    private val onItemClickedListener: (List<OrderDetailEntry.Order>) -> Unit,
    private val orders: List<OrderDetailEntry.Order>
) : RecyclerView.Adapter<OrderCancelAdapter.OrderViewHolder>(), KoinComponent {
    /**
     * The by inject() delegate looks Resources up lazily, on first access rather than at
     * construction.
     */
    private val resources: Resources by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding: ItemCancelOrderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_cancel_order, parent, false
        )
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int = orders.size

    // Checking marks only the tapped order; unchecking while every order is marked leaves only the tapped one marked.
    fun onItemClicked(position: Int, isChecked: Boolean) {
        try {
            val allMarked = orders.all { it.isOrderMarkedForCancel }
            orders.forEachIndexed { index, _ ->
                if (isChecked) {
                    // With three orders and a check at position 1, this pass leaves the flags
                    // false, true, false.
                    orders[index].isOrderMarkedForCancel = index == position
                } else {
                    // all() is evaluated once, before any index in this pass
                    // has changed.
                    if (allMarked) {
                        // For example, unchecking position 2 of three fully marked orders ends
                        // with false, false, true.
                        orders.forEachIndexed { otherIndex, other ->
                            other.isOrderMarkedForCancel = otherIndex == position
                            notifyItemChanged(otherIndex)
                        }
                    } else {
                        // When not every order is marked, unchecking clears every flag, including
                        // the tapped one.
                        orders[index].isOrderMarkedForCancel = false
                        notifyItemChanged(index)
                    }
                }
                notifyItemChanged(index)
            }
            // The callback receives the same list whose flags were just rewritten.
            onItemClickedListener.invoke(orders)
        } catch (e: Exception) {
            // A thrown exception is only printed, so the callback is skipped for that click.
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val orderDetail = orders[position]
        holder.binding.apply {
            order = orderDetail
            orderItemDetails = orderDetail.primaryOrderItemDetails
            // Orders that cannot be canceled get the warm gray border and visible error text;
            // others get back the background captured when the holder was created, because the row
            // view is reused.
            if (orderDetail.isOrderCannotBeCanceled()) {
                checkOrderCancel.isDisabledWithAlpha = false
                containerMain.isDisabledWithAlpha = false
                containerMain.setBackgroundResource(R.drawable.border_warm_gray)
                textErrorMessage.visibility = View.VISIBLE
            } else {
                checkOrderCancel.isDisabledWithAlpha = true
                containerMain.isDisabledWithAlpha = true
                containerMain.background = holder.defaultMainBackground
                textErrorMessage.visibility = View.GONE
            }
            // Clearing the listener first stops the restored checked state of a recycled row from
            // calling onItemClicked for this or an earlier position.
            checkOrderCancel.setOnCheckedChangeListener(null)
            checkOrderCancel.isChecked = orderDetail.isOrderMarkedForCancel
            // The label gets a one-based position and the total, e.g. position 0 of 3 passes 1 and
            // 3.
            checkOrderCancel.text = resources.getString(R.string.label_screen_cancel_multiple_order_item_number, (position + 1), itemCount)
            var isChecked = checkOrderCancel.isChecked
            // Each tap calls onItemClicked, whose notifyItemChanged calls rebind the rows and
            // install a fresh listener.
            checkOrderCancel.setOnCheckedChangeListener { _, isCheckedLocal ->
                onItemClicked(position, isCheckedLocal)
                isChecked = isCheckedLocal
            }
            // A reused row may still hold nested views from an earlier order, so they are removed
            // before new ones are added.
            containerItemView.removeAllViews()
            containerItemView.visibility = View.VISIBLE
            getOrderItemDetailsList(orderDetail).forEach { item ->
                val bindingItem: CancelOrderItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(containerItemView.context),
                    R.layout.view_cancel_order_item,
                    containerItemView,
                    false
                )
                bindingItem.apply {
                    orderItemDetails = item
                    executePendingBindings()
                    // Every nested item shows the same recipient name, taken from the order rather
                    // than the item.
                    textRecipientName.text = resources.getString(R.string.for_item_recipient_name, orderDetail.recipientDetails.fullName)

                    if (orderDetail.isOrderCannotBeCanceled()) {
                        containerCancelOrderContent.setBackgroundResource(R.drawable.border_warm_gray)
                    }
                }
                containerItemView.isDisabledWithAlpha = !orderDetail.isOrderCannotBeCanceled()
                containerItemView.addView(bindingItem.root)
            }
            // Lines are joined as checked state, error text or an empty string, the label, the
            // recipient, the primary item name (the text null when it is missing), then recipient
            // and name for each extra item.
            containerMain.contentDescription = run {
                val checked = if (isChecked) resources.getString(R.string.label_cancel_accessibility_checked) else resources.getString(R.string.label_cancel_accessibility_unchecked)
                val error = if (orderDetail.isOrderCannotBeCanceled()) resources.getString(R.string.label_cancel_order_error_message) else getEmptyString()
                val recipientName = StringBuilder().apply {
                    getOrderItemDetailsList(orderDetail).forEach {
                        append(resources.getString(R.string.for_item_recipient_name, orderDetail.recipientDetails.fullName))
                        append("\n")
                        append(it.name)
                    }
                }
                return@run "$checked\n" +
                        "$error\n" +
                        "${checkOrderCancel.text}\n" +
                        "${resources.getString(R.string.for_item_recipient_name, orderDetail.recipientDetails.fullName)}\n" +
                        "${orderDetail.primaryOrderItemDetails?.name}\n" +
                        "$recipientName"
            }

        }
    }

    // All item details except the first one.
    private fun getOrderItemDetailsList(order: OrderDetailEntry.Order): List<OrderItemDetails> {
        // Three details give the last two; one detail, an empty list or a null list give an empty
        // list.
        return order.orderItemDetails?.let {
            when {
                it.count() > 1 -> it.drop(1)
                else -> null
            }
        } ?: listOf()
    }


    inner class OrderViewHolder(val binding: ItemCancelOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated row, before any bind changes it, so later binds can
         * restore it.
         */
        val defaultMainBackground: Drawable? = binding.containerMain.background
    }
}
