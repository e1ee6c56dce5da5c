package ui.pricebreakdown

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.ui.binding.PriceBreakdownItemBinding
import app.pricing.dynamic.SkuDynamicCharge

class PriceBreakdownAdapter : RecyclerView.Adapter<PriceBreakdownAdapter.ChargeViewHolder>() {
    private val charges: MutableList<SkuDynamicCharge> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_price_breakdown,
            parent,
            false
        )
        // This cast only holds while item_price_breakdown is the layout that generates
        // PriceBreakdownItemBinding.
        return ChargeViewHolder(binding as PriceBreakdownItemBinding)
    }

    override fun onBindViewHolder(holder: ChargeViewHolder, position: Int) {
        val charge = charges[position]
        holder.binding.charge = charge
        // Binds now, not on the next frame, so the row is measured with this charge rather than
        // the recycled one.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = charges.size

    @SuppressLint("NotifyDataSetChanged")
    fun addCharges(data: List<SkuDynamicCharge>) {
        // Replaces the whole list. An empty list clears every row, and the full refresh runs
        // without item animations.
        this.charges.clear()
        this.charges.addAll(data)
        notifyDataSetChanged()
    }

    inner class ChargeViewHolder(val binding: PriceBreakdownItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
