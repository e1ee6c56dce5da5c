/*
 * Displays cart items in a RecyclerView with one data-bound row per item. Each row's content comes
 * wholly from the layout's binding of the item, and rows have no click callbacks. addItems
 * replaces the whole list and redraws every row.
 */
package ui.cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.CartModels.CartItem
import app.ui.binding.CreateYourOwnProductItemBinding

class CustomProductAdapter() :
    RecyclerView.Adapter<CustomProductAdapter.CustomProductViewHolder>() {
    val list = mutableListOf<CartItem>()

    inner class CustomProductViewHolder(val binding: CreateYourOwnProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CustomProductViewHolder, position: Int) {
        val addedItem = list[position]
        // No pending bindings are flushed here, so the row fills in when the binding next runs,
        // normally before the next frame.
        holder.binding.item = addedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomProductViewHolder {
        val itemView = DataBindingUtil.inflate<CreateYourOwnProductItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_create_your_own_products,
            parent,
            false
        )
        return CustomProductViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(data: List<CartItem>) {
        // Clearing first means repeated calls replace rather than append, and an empty list shows
        // no rows.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
