package checkout.pmall.ui.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.ShippingMethodsResponse.ShippingMethod
import app.ui.binding.ItemPmallShippingMethodBinding

/**
 * The shipping methods of a personalization-mall item, one row each (item_pmall_shipping_method).
 * The row whose legacy shipping method is [selectedLegacyId] starts selected; a tap selects its row
 * alone and reports it, the info icon asks for its tooltip.
 */
class ShippingMethodAdapter(
    private val selectedLegacyId: String?,
    private val list: List<ShippingMethod>,
    private val onShippingMethodSelected: (ShippingMethod) -> Unit,
    private val onInfoClick: (ShippingMethod) -> Unit
) : RecyclerView.Adapter<ShippingMethodAdapter.ShippingMethodViewHolder>() {

    init {
        list.forEach { it.selected.set(it.legacyShippingMethod == selectedLegacyId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingMethodViewHolder =
        ShippingMethodViewHolder(ItemPmallShippingMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShippingMethodViewHolder, position: Int) {
        val item = list[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            list.forEach { it.selected.set(it === item) }
            onShippingMethodSelected(item)
        }
        holder.binding.ivInfo.setOnClickListener { onInfoClick(item) }
    }

    override fun getItemCount(): Int = list.size

    class ShippingMethodViewHolder(val binding: ItemPmallShippingMethodBinding) : RecyclerView.ViewHolder(binding.root)
}
