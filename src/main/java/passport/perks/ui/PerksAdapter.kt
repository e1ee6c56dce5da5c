/*
 * Shows passport perks in a RecyclerView, one row per perk, with its text and three check icons
 * that are shown or hidden by the perk's flags. updateItems replaces the whole backing list and
 * redraws every row. onCreateViewHolder inflates a row binding that the holder keeps, and
 * onBindViewHolder fills that binding and shades alternate rows.
 */
package passport.perks.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.PassportPerk
import app.ui.binding.PassportPerkBinding

class PerksAdapter : RecyclerView.Adapter<PerksAdapter.PerkViewHolder>() {

    /**
     * Only updateItems changes this list, and it copies the caller's elements in rather than
     * keeping the caller's list.
     */
    private val items = mutableListOf<PassportPerk>()

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        val perk = items[position]
        with(holder.binding) {
            textPerk.text = perk.perk
            iconCheckGifty.visibility = if (perk.isGifty) View.VISIBLE else View.GONE
            iconCheckGifted.visibility = if (perk.isGifted) View.VISIBLE else View.GONE
            iconCheckGiftastic.visibility = if (perk.isGiftastic) View.VISIBLE else View.GONE
        }

        // Shade every other row
        if (position.rem(2) == 0) {
            // Positions 0, 2, 4 and so on take the light colour, so the first row is shaded.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.order_bg_light
                )
            )
        } else {
            // The background must be cleared because a recycled holder may still carry the colour
            // set for an earlier even position.
            holder.itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        val binding = PassportPerkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PerkViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<PassportPerk>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class PerkViewHolder(
        val binding: PassportPerkBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
