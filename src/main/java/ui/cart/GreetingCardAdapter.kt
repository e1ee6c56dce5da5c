/*
 * Lists the greeting cards of one cart item, fixed at construction, with edit and delete buttons
 * on each row. Both callbacks get that cart item along with the tapped card, so the caller knows
 * which item's card is meant. addGreetingCards swaps in a full new list and redraws it, and a
 * different cart item needs its own adapter.
 */
package ui.cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.CartModels.CartItem2
import app.cart.model.CartModels.GreetingCard
import app.ui.binding.ItemGreetingCardBinding

class GreetingCardAdapter(
    private val cartItem: CartItem2,
    private val onEditGreetingCard: (CartItem2, GreetingCard) -> Unit,
    private val onRemoveGreetingCard: (CartItem2, GreetingCard) -> Unit
) :
    RecyclerView.Adapter<GreetingCardAdapter.GreetingCardViewHolder>() {
    val list = mutableListOf<GreetingCard>()

    inner class GreetingCardViewHolder(val binding: ItemGreetingCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GreetingCardViewHolder, position: Int) {
        val greetingCard = list[position]
        holder.binding.item = greetingCard

        // Listeners are set on every bind, so a recycled row reports the card now at its position,
        // not the one it showed before.
        holder.binding.buttonEditGreetingCard.setOnClickListener {
            onEditGreetingCard(cartItem, greetingCard)
        }

        holder.binding.buttonDeleteGreetingCard.setOnClickListener {
            onRemoveGreetingCard(cartItem, greetingCard)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingCardViewHolder {
        val itemView = DataBindingUtil.inflate<ItemGreetingCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_greeting_card,
            parent,
            false
        )
        return GreetingCardViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addGreetingCards(data: List<GreetingCard>) {
        // Clearing first makes each call a full replacement, and duplicates in the data are kept
        // as separate rows.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
