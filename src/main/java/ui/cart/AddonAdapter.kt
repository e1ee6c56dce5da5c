/*
 * Shows a list of add-ons in a RecyclerView, one inflated data-bound row each, and passes delete
 * taps to the caller through onRemoveAddon. The adapter never removes items itself, so rows change
 * only when the caller pushes a fresh list through addProductAddons, which redraws every row.
 */
package ui.cart

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.cart.model.CartModels.Addon
import app.ui.binding.ModuleItemAddonBinding

class AddonAdapter(
    private val onRemoveAddon: (Addon) -> Unit
) : RecyclerView.Adapter<AddonAdapter.AddonViewHolder>() {
    val list = mutableListOf<Addon>()

    inner class AddonViewHolder(val binding: ModuleItemAddonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: AddonViewHolder, position: Int) {
        val addOn = list[position]
        holder.binding.addon = addOn
        // Applies the binding now, so a recycled row shows this add-on at once rather than at the
        // next frame.
        holder.binding.executePendingBindings()

        // A null parent name becomes an empty title, and any HTML markup in the name is rendered,
        // not shown as tags.
        holder.binding.textTitle.text = Html.fromHtml(addOn.product.parentProductName ?: "", Html.FROM_HTML_MODE_LEGACY)
        // An empty product name hides the size line entirely, so it takes no space.
        holder.binding.textSize.visibility = if(addOn.product.productName.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.textSize.text = Html.fromHtml(addOn.product.productName, Html.FROM_HTML_MODE_LEGACY)

        // Each bind sets a new listener that holds this row's add-on, so a recycled view reports
        // the item it now shows.
        holder.binding.buttonDelete.setOnClickListener {
            onRemoveAddon(addOn)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        val itemView = DataBindingUtil.inflate<ModuleItemAddonBinding>(
            LayoutInflater.from(parent.context),
            R.layout.module_item_addon,
            parent,
            false
        )
        return AddonViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addProductAddons(data: List<Addon>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
