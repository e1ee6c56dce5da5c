/*
 * Keeps a sorted, filtered copy of address book entries for a RecyclerView and lets callers add,
 * update and remove single entries. Full loads go through addAddresses, which puts entries whose
 * defaultKey is "1" first and drops entries with no first address line. Most single-entry changes
 * notify only the affected row. When an entry becomes the default, clearOtherDefaults resets the
 * other entries and rebuilds the whole list through addAddresses.
 */
package app.ui.checkout.mailingaddress

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.ui.binding.ItemMailingAddressBinding
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address

/**
 * A RecyclerView adapter for showing a list of Address objects, with the default address first.
 */
class AddressListAdapter(
    private val onEditAddressClick: (Address) -> Unit
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * Backing list whose order gives the adapter positions; it is changed only by the methods
     * below.
     */
    private val list = mutableListOf<Address>()

    /**
     * Sorts a list of addresses so that the default address appears first.
     */
    private fun List<Address>.showDefaultAddressFirst(): List<Address> =
        this.sortedWith(AddressDefaultComparator())
    /**
     * sortedWith is stable, so non-default entries keep their input order; entries whose
     * addressLineOne is null or "" are dropped, so the list can end up shorter than data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAddresses(data: List<Address>) {
        // First sort, then filter null or empty address lines
        val filtered = data.showDefaultAddressFirst()
            .filter { !it.addressLineOne.isNullOrEmpty() }
        // filtered is a new list built before this clear, which lets clearOtherDefaults pass list
        // itself in without emptying its own source.
        list.clear()
        list.addAll(filtered)

        notifyDataSetChanged()
    }
    fun addItem(address: Address) {
        // Read before add, so it is the position the new entry takes at the end.
        val index = list.size
        list.add(address)

        // A new default triggers a full rebuild so the re-sort can move it to the top instead of
        // leaving it last.
        if (address.isDefaultAddress) {
            // Reset other items to avoid multiple default addresses
            clearOtherDefaults(index)
        } else {
            notifyItemInserted(index)
        }
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = DataBindingUtil.inflate<ItemMailingAddressBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_mailing_address,
            parent,
            false
        )

        return AddressViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = list[position]

        with(holder.binding) {
            item = address
            // Handle click
            imgEditAddress.setOnClickListener { onEditAddressClick(address) }
            textAddress.text = address.getFullAddress(true)
            // Show/hide default label
            textDefault.visibility = if (address.isDefaultAddress) View.VISIBLE else View.GONE

            executePendingBindings()
        }
    }

    inner class AddressViewHolder(val binding: ItemMailingAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateItem(address: Address) {
        val index = list.indexOfFirst { it.addressBookEntryId == address.addressBookEntryId }
        /**
         * An unknown id is ignored and sends no notification.
         */
        if (index == -1) return

        val wasDefault = list[index].isDefaultAddress
        list[index] = address

        /**
         * Only a change from non-default to default rebuilds; any other update refreshes the row
         * where it stands.
         */
        if (!wasDefault && address.isDefaultAddress) {
            clearOtherDefaults(index)
        } else {
            notifyItemChanged(index)
        }
    }

    fun removeItem(addressBookEntryId: String) {
        // Removes just the first entry with this id.
        val index = list.indexOfFirst { it.addressBookEntryId == addressBookEntryId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Resets other default addresses except the one at [exceptIndex]. */
    private fun clearOtherDefaults(exceptIndex: Int) {
        // Changes the Address objects in place, so any other holder of these objects also sees
        // defaultKey "0".
        list.forEachIndexed { i, item ->
            if (i != exceptIndex && item.isDefaultAddress) {
                list[i].defaultKey = "0"
            }
        }
        // For example, with [A default, B, C just added as default with defaultKey "1"], A becomes
        // "0" and the re-sort gives [C, A, B].
        addAddresses(list)
    }
}
