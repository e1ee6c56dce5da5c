/*
 * Flattens the recipients into one row per cart item, pairs each item with its recipient, and
 * binds a card for each row. Quantity taps are shown at once and kept in pendingQuantities until
 * the next dataList replaces the rows. In between, a card shows the chosen quantity instead of the
 * cart's stored one.
 */
package com.store.android.app.ui.cart.screen

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.CartModels.CartItem2 as CartItem
import app.cart.model.CartModels.Recipient
import app.ui.binding.ItemCardCartBinding
import ui.cart.AddonAdapter
import ui.cart.RecipientItemFilter

/**
 * The cart's product cards, one per item (the Passport line apart), in the order the cart created
 * them. Each card shows its recipient; its buttons go to the [ProductCartListener].
 */
class ProductCartAdapter(
    private val context: Context,
    private val listener: ProductCartListener
) : RecyclerView.Adapter<ProductCartAdapter.ProductCartViewHolder>() {

    interface ProductCartListener {
        fun onRemoveProduct(cartItemId: String)
        fun onClickPriceBreakDownLink(cartItem: CartItem)
        fun onUpdateQuantity(cartItemId: String, quantity: Int)
        fun onEditPersonalization(cartItem: CartItem)
    }

    private var rows: List<Pair<Recipient, CartItem>> = emptyList()

    /** Quantities chosen on a card and not yet read back from the cart. */
    private val pendingQuantities = mutableMapOf<String, Int>()

    var dataList: List<Recipient> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // RecipientItemFilter picks and orders the items. Each item is paired with the first
            // recipient whose cartItems contain it, and first throws NoSuchElementException for an
            // item that no recipient holds.
            rows = RecipientItemFilter(value).map { item ->
                value.first { item in it.cartItems } to item
            }
            // New cart data carries the stored quantities, so pending ones are dropped.
            pendingQuantities.clear()
            notifyDataSetChanged()
        }

    class ProductCartViewHolder(val binding: ItemCardCartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductCartViewHolder(ItemCardCartBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ProductCartViewHolder, position: Int) {
        val (recipient, item) = rows[position]
        holder.binding.apply {
            this.item = item
            recipientDetails = recipient
            hasRecipientDetails = recipient.recipientAddress != null
            isCheckout = false
            textQuantity.text = (pendingQuantities[item.cartItemId] ?: item.itemInfo.quantity).toString()
            buttonDelete.setOnClickListener { listener.onRemoveProduct(item.cartItemId) }
            // Removing an addon uses the same remove call as a product, with the addon's own cart
            // item id.
            recyclerProductAddons.adapter = AddonAdapter { listener.onRemoveProduct(it.cartItemId) }.apply { addProductAddons(item.addons.orEmpty()) }
            buttonPlusQuantity.setOnClickListener { changeQuantity(this, item, 1) }
            buttonMinusQuantity.setOnClickListener { changeQuantity(this, item, -1) }
            textPriceBreakdown.setOnClickListener { listener.onClickPriceBreakDownLink(item) }
            textPersonalizationEdit.setOnClickListener { listener.onEditPersonalization(item) }
            executePendingBindings()
        }
    }

    private fun changeQuantity(binding: ItemCardCartBinding, item: CartItem, change: Int) {
        // Counts from the pending quantity when there is one. With the cart at 2 and a plus tap
        // pending at 3, another plus gives 4 and a minus gives 2.
        val quantity = (pendingQuantities[item.cartItemId] ?: item.itemInfo.quantity) + change
        // Below one the item is removed, which the delete button does.
        if (quantity < 1) return
        pendingQuantities[item.cartItemId] = quantity
        binding.textQuantity.text = quantity.toString()
        // Reported on every tap, so two quick plus taps from 2 send two updates, 3 and then 4.
        listener.onUpdateQuantity(item.cartItemId, quantity)
    }
}
