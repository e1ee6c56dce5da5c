/*
 * Shows the applied cart discounts in a RecyclerView, binding each row through a data-binding
 * layout. The owner replaces the whole list with addDiscountItems, which rebinds every row. Each
 * row's delete button hands its discount to the onRemoveDiscount callback given at construction.
 * The adapter never drops a row by itself, so a removal shows only once the owner pushes a new
 * list.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.ui.binding.AppliedDiscountBinding
import app.cart.model.Discount
import app.cart.model.DiscountType

class AppliedDiscountAdapter(
    private val context: Context,
    private val onRemoveDiscount: (Discount) -> Unit
) :
    RecyclerView.Adapter<AppliedDiscountAdapter.AppliedDiscountViewHolder>() {

    /**
     * The adapter owns this backing list. The list property returns the same object rather than a
     * copy, so readers always see the current items.
     */
    private val items = ArrayList<Discount>()
    val list: List<Discount>
        get() = items

    override fun onBindViewHolder(holder: AppliedDiscountViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            this.item = item
            // The listener captures this row's discount at bind time. A recycled holder gets a new
            // listener on each bind, so it never deletes a stale item.
            buttonDelete.setOnClickListener {
                removeDiscount(item, it)
            }
            // The field labels depend on the kind of discount.
            when (item.discountType) {
                DiscountType.PROMOTIONAL -> {
                    textCodeLabel.text =
                        context.getString(R.string.label_module_discount_promotion_code)
                    textSecondFieldLabel.text =
                        context.getString(R.string.label_module_discount_member_id)
                }
                DiscountType.GIFT_CARD -> {
                    textCodeLabel.text =
                        context.getString(R.string.label_module_discount_gift_card)
                    textSecondFieldLabel.text =
                        context.getString(R.string.label_module_discount_pin)
                }
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppliedDiscountViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: AppliedDiscountBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_applied_discount,
            parent,
            false
        )
        return AppliedDiscountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeDiscount(item: Discount, view: View) {
        onRemoveDiscount(item)
    }

    inner class AppliedDiscountViewHolder(val binding: AppliedDiscountBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addDiscountItems(data: List<Discount>) {
        /**
         * Clearing and then adding copies the element references into the adapter's own list.
         * Later changes to the caller's list therefore don't reach the adapter until this method
         * is called again.
         */
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
