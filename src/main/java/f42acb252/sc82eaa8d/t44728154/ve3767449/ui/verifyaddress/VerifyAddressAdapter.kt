/*
 * Keeps its own list of suggestions, which only grows: addAddresses appends to it and reports just
 * the inserted range, so rows already shown are not rebound.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.ui.binding.ItemVerifyAddressBinding

/**
 * The suggested addresses of the verify address dialog, one item_verify_address row each; a tap on
 * a row hands its suggestion to [onAddressSelected].
 */
class VerifyAddressAdapter(
    private val onAddressSelected: (AddressSuggestion) -> Unit,
) : RecyclerView.Adapter<VerifyAddressAdapter.ViewHolder>() {

    private val addresses = mutableListOf<AddressSuggestion>()

    fun addAddresses(addresses: List<AddressSuggestion>) {
        // Taken before addAll: with 3 rows and 2 new suggestions it is 3, giving
        // notifyItemRangeInserted(3, 2). The parameter shadows the field, so addresses.size here
        // is the size of the new batch.
        val start = this.addresses.size
        this.addresses.addAll(addresses)
        notifyItemRangeInserted(start, addresses.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVerifyAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]
        holder.binding.searchResult = address
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show its previous suggestion.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onAddressSelected(address) }
    }

    override fun getItemCount(): Int = addresses.size

    class ViewHolder(val binding: ItemVerifyAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
