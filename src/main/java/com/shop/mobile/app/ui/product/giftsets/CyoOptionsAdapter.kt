/*
 * Lists a gift set's groups, and each group row holds a nested ComponentsAdapter for its
 * components. A plus or minus tap changes three counters in step: the component's quantity, its
 * group's unitsSelected, and the group's flavoursSelected when a quantity leaves or returns to
 * zero. selectedQuantity tracks the total across all groups, starting from the value passed in. A
 * band group shows radio buttons instead of a quantity selector, and picking one band clears the
 * others.
 */
package com.shop.mobile.app.ui.product.giftsets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.cart.model.CartComponent
import app.cart.model.ProductComponent as CyoGroup
import app.ui.binding.GiftSetOptionsProductBinding
import app.ui.binding.RecyclerBinding

/**
 * The groups of a gift set (item_cyo_header), each with its components (item_gift_set_options_product). A band group
 * picks one band; in the other groups plus and minus change a component's quantity within the group's units and
 * flavours and the set's [maxQuantity], and [callback] hears each new total.
 */
class CyoOptionsAdapter(
    private val callback: CyoSelectionCallback,
    private val maxQuantity: Int,
    private val groups: List<CyoGroup>,
    private var selectedQuantity: Int
) : RecyclerView.Adapter<CyoOptionsAdapter.GroupHolder>() {

    /**
     * The host's side. showAlert receives the alert text's resource id and the limit that text
     * names, and onQuantityUpdated receives each total after a tap.
     */
    interface CyoSelectionCallback {
        fun showAlert(strResId: Int, maxValue: Int)
        fun checkForBandsSelection(): Boolean
        fun showAlertForBand()
        fun onQuantityUpdated(quantity: Int)
    }

    class GroupHolder(val binding: RecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    class ComponentHolder(val binding: GiftSetOptionsProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.binding.tvCyoGroupName.text = group.name
        // A new ComponentsAdapter is made on each bind. It holds no counts of its own, since the
        // counters live on the group and its components.
        holder.binding.rvComponents.adapter = ComponentsAdapter(group)
    }

    private inner class ComponentsAdapter(private val group: CyoGroup) : RecyclerView.Adapter<ComponentHolder>() {
        /**
         * The type is matched case-insensitively, so "CYOBANDS" also counts as a band group.
         */
        private val isBand = group.type.equals("cyoBands", ignoreCase = true)

        override fun getItemCount(): Int = group.components.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentHolder =
            ComponentHolder(GiftSetOptionsProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ComponentHolder, position: Int) {
            val component = group.components[position]
            holder.binding.setItem(component)
            holder.binding.rbCyoBands.visibility = if (isBand) View.VISIBLE else View.GONE
            holder.binding.containerQuantitySelector.visibility = if (isBand) View.GONE else View.VISIBLE
            holder.binding.rbCyoBands.setOnClickListener {
                // Compares by identity, so only the tapped component's bandSelected becomes true,
                // even when another component is equal to it.
                group.components.forEach { it.bandSelected.set(it === component) }
            }
            holder.binding.buttonPlusQuantity.setOnClickListener { increase(group, component) }
            holder.binding.buttonMinusQuantity.setOnClickListener { decrease(group, component) }
        }
    }

    private fun increase(group: CyoGroup, component: CartComponent) {
        // A component still at zero adds a new flavour when it is raised.
        val isNewFlavour = component.quantity.get() == 0
        when {
            // The checks run in this order: the group's unit limit, then its flavour limit, then
            // the set's total. A full group therefore alerts about units even when the set is full
            // too. A maxFlavorsForComponent of 0 or less means no flavour limit.
            group.unitsSelected.get() >= group.numberofUnitsRequiredForComponent ->
                callback.showAlert(R.string.label_screen_gift_sets_units_alert, group.numberofUnitsRequiredForComponent)
            isNewFlavour && group.maxFlavorsForComponent > 0 && group.flavoursSelected.get() >= group.maxFlavorsForComponent ->
                callback.showAlert(R.string.label_screen_gift_sets_flavours_alert, group.maxFlavorsForComponent)
            // Over the set's limit the total is reported without being taken, so the callback alerts.
            selectedQuantity >= maxQuantity -> callback.onQuantityUpdated(selectedQuantity + 1)
            else -> {
                component.quantity.set(component.quantity.get() + 1)
                group.unitsSelected.set(group.unitsSelected.get() + 1)
                if (isNewFlavour) group.flavoursSelected.set(group.flavoursSelected.get() + 1)
                callback.onQuantityUpdated(++selectedQuantity)
            }
        }
    }

    private fun decrease(group: CyoGroup, component: CartComponent) {
        // A component at zero is left as it is, and nothing is reported.
        if (component.quantity.get() == 0) return
        component.quantity.set(component.quantity.get() - 1)
        group.unitsSelected.set(group.unitsSelected.get() - 1)
        // Dropping from 1 to 0 frees one flavour. With a component at 1, a minus tap takes one
        // unit and one flavour from the group and one from the total.
        if (component.quantity.get() == 0) group.flavoursSelected.set(group.flavoursSelected.get() - 1)
        callback.onQuantityUpdated(--selectedQuantity)
    }
}
