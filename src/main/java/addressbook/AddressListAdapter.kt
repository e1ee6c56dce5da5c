/*
 * Shows Address items as cards in a RecyclerView, and each card's button passes its address to
 * onSelectAddressClick. The two contact flags decide how each card is filled: guests see only the
 * first address line, logged-in users get an import label, and either flag changes the argument
 * passed to getFullName. The list is replaced as a whole through addAddresses, and resources come
 * from Koin injection.
 */
package addressbook

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.resources.R
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.ui.binding.ItemCardAddressBinding
import app.support.orDefault

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.strings.StringLookup

class AddressListAdapter(
    val onSelectAddressClick: (address: Address) -> Unit,
    private val isGuestUserAndShowAddressFromContact: Boolean = false,
    private val isLoginUserAndShowAddressFromContact: Boolean = false
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>(), KoinComponent {

    /**
     * Only addAddresses changes this list, and it copies the caller's elements in rather than
     * keeping the caller's list.
     */
    private val list = mutableListOf<Address>()

    private val resources: Resources by inject()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = list[position]
        holder.binding.item = address

        // The argument is true only when both flags are false; with either flag set it is false.
        holder.binding.textName.text = address.getFullName(!isGuestUserAndShowAddressFromContact && !isLoginUserAndShowAddressFromContact)

        if (isGuestUserAndShowAddressFromContact) {
            // Guest contact addresses show only the first line, and use a looked-up string when
            // that line is null.
            holder.binding.textAddress.text = address.addressLineOne ?: StringLookup.lookupStringFlagged("10318")
        } else {
            holder.binding.textAddress.text = address.getFullAddress(true)
        }

        holder.binding.textRelationship.text =
            address.formattedRelationship.orDefault("-")
        // Applies the pending binding values at once, so the bound item is in place before the row
        // is drawn.
        holder.binding.executePendingBindings()
        holder.binding.buttonUseAddress.text =
            if (isLoginUserAndShowAddressFromContact) {
                resources.getString(R.string.import_this_address)
            } else {
                resources.getString(R.string.label_screen_address_book_use)
            }
        // The listener captures this position's address, so a recycled holder gets a new listener
        // on every bind.
        holder.binding.buttonUseAddress.setOnClickListener {
            onSelectAddressClick.invoke(address)
        }
    }

    /**
     * Clearing first makes the adapter show exactly the new data, and an empty list empties the
     * view; the whole list is refreshed because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAddresses(data: List<Address>) {
        this.list.clear()
        this.list.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // The cast throws at runtime if the layout's generated binding is not
        // ItemCardAddressBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_card_address,
            parent,
            false
        ) as ItemCardAddressBinding
        return AddressViewHolder(binding)
    }

    inner class AddressViewHolder(val binding: ItemCardAddressBinding) :
        RecyclerView.ViewHolder(binding.root)
}
