/*
 * Shows a list of TitleIcon entries in a RecyclerView, inflating each row from
 * item_passport_benefit through data binding. addData replaces the whole list and redraws every
 * row, and onBindViewHolder passes the entry at each position to the binding's item variable.
 */
package app.passport.ui.signup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.ui.binding.ItemPassportBenefitBinding
import app.cart.model.TitleIcon

class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {

    private val list: MutableList<TitleIcon> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = DataBindingUtil.inflate<ItemPassportBenefitBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_passport_benefit,
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val reward = list[position]
        holder.binding.item = reward
        // Applies the new item right away so a reused row never briefly shows its old entry.
        holder.binding.executePendingBindings()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<TitleIcon>) {
        // Clearing first means an empty input empties the list, and addAll copies the elements.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    inner class BenefitViewHolder(val binding: ItemPassportBenefitBinding) :
        RecyclerView.ViewHolder(binding.root)
}
