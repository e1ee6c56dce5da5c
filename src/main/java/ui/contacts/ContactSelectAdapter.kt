/*
 * RecyclerView adapter that shows address-book contacts as cards. Each card's button hands its
 * contact to the caller's callback. The adapter owns its own mutable list: addContacts replaces
 * the whole content and refreshes every row, while binding reads rows from that list by position.
 */
package ui.contacts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.support.orDefault
import app.ui.binding.SelectContactItemBinding
import app.cart.model.ContactModels
import app.strings.StringLookup
import org.koin.core.component.KoinComponent

class ContactSelectAdapter(
    private val onSelectContactClick: (ContactModels.AddressBookResponse.AddressBookContact) -> Unit
) : RecyclerView.Adapter<ContactSelectAdapter.ContactViewHolder>(), KoinComponent {

    private val list = mutableListOf<ContactModels.AddressBookResponse.AddressBookContact>()

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = list[position]
        with(holder.binding) {
            this.item = item
            textName.text = item.fullName
            textRelationship.text =
                item.formattedRelationship.orDefault(StringLookup.lookupStringFlagged("10631"))
            // Applies the binding now, so a recycled row shows the new contact in this pass rather
            // than the previous one until the next frame.
            executePendingBindings()

            // The listener captures this row's item, so rebinding a recycled holder replaces the
            // old contact's click target.
            buttonUseThisContact.setOnClickListener { onSelectContactClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val itemBinding: SelectContactItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_card_select_contact,
            parent,
            false
        )
        return ContactViewHolder(itemBinding)
    }

    /**
     * A full refresh matches the wholesale replacement below; no per-item changes are computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addContacts(data: List<ContactModels.AddressBookResponse.AddressBookContact>) {
        with(list) {
            clear()
            // Clearing first means repeated calls replace rather than append, and an empty list
            // empties the adapter.
            addAll(data)

            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ContactViewHolder(
        val binding: SelectContactItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }
}
