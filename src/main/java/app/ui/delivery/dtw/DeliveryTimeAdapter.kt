/*
 * Shows a fixed list of time-window options as radio rows and keeps the selection in the
 * isSelected field of each option object itself. A tap on a row or on its radio button goes
 * through select. Select rewrites every flag, redraws all rows and then reports the tapped option.
 */
package app.ui.delivery.dtw

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.DTWOptionsResponse.DtwOption
import app.ui.binding.ItemDeliveryTimeBinding

/**
 * The delivery time windows of a delivery date, one radio row each. Tapping a row makes it the
 * only selected window and hands it to [onSelected].
 */
class DeliveryTimeAdapter(
    private val options: List<DtwOption>,
    private val onSelected: (DtwOption) -> Unit
) : RecyclerView.Adapter<DeliveryTimeAdapter.DeliveryTimeViewHolder>() {

    class DeliveryTimeViewHolder(val binding: ItemDeliveryTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeliveryTimeViewHolder(ItemDeliveryTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: DeliveryTimeViewHolder, position: Int) {
        holder.binding.deliveryTimeData = options[position]
        holder.binding.executePendingBindings()
        // Both listeners read the holder's adapter position when the click happens, so a holder
        // that has been rebound reports its current row and not the one it was first bound to.
        holder.binding.mainLayout.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.binding.rbDeliveryTime.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        // NO_POSITION (-1) comes while the holder is being removed or awaits layout, and indexing
        // options with it would throw.
        if (position == RecyclerView.NO_POSITION) return
        // After this, only the tapped option is true, and the caller's own option objects carry
        // the new state.
        options.forEachIndexed { index, option -> option.isSelected = index == position }
        notifyDataSetChanged()
        onSelected(options[position])
    }
}
