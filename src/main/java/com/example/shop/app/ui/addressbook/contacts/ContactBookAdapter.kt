/*
 * Shows the contacts it was last given as cards. Each edit or add-birthday tap goes to
 * onEditContact with the tapped contact and whether the birthday reminder was asked for.
 */
package com.example.shop.app.ui.addressbook.contacts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact
import app.ui.binding.ItemCardContactBinding

/**
 * The contact book's rows (item_card_contact): the edit icon opens the contact, the add-birthday
 * link opens it on its birthday reminder.
 */
class ContactBookAdapter(
    private val onEditContact: (AddressBookContact, Boolean) -> Unit,
) : RecyclerView.Adapter<ContactBookAdapter.ContactViewHolder>() {

    private val contacts = mutableListOf<AddressBookContact>()

    class ContactViewHolder(val binding: ItemCardContactBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(list: List<AddressBookContact>) {
        // The elements are copied into the adapter's own list, so rows change only through
        // setContacts, and each call redraws every row.
        contacts.clear()
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactViewHolder(ItemCardContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        with(holder.binding) {
            item = contact
            textRelationship.text = contact.formattedRelationship
            // Listeners are set anew on each bind, so a recycled card reports the contact it now
            // shows.
            onClickAddBirthday = android.view.View.OnClickListener { onEditContact(contact, true) }
            imageRecipientEdit.setOnClickListener { onEditContact(contact, false) }
            // Applies the bound values at once, so a recycled card does not briefly show its
            // previous contact.
            executePendingBindings()
        }
    }
}
