package com.example.shop.app.ui.addressbook.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.base.ui.BindingFragment
import app.ui.binding.ContactBookBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contact book screen (screen_contact_book), opened from the account menu, the upcoming
 * calendar and the occasion reminder: its binding shows the address book's state from
 * AddressBookViewModel and sends the add button to it; its list shows the contacts, each opening
 * the contact form. A contact form that saved asks, through "needToReloadContactList", for the
 * address book to load again.
 */
class AddressBookFragment : BindingFragment<ContactBookBinding>() {

    private val viewModel: AddressBookViewModel by viewModel()
    private val contactBookAdapter = ContactBookAdapter { contact, isBirthdayReminder -> viewModel.onEditContact(contact, isBirthdayReminder) }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ContactBookBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.recyclerContacts.adapter = contactBookAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.contacts.collect { contactBookAdapter.setContacts(it) }
            }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("needToReloadContactList")
            ?.observe(viewLifecycleOwner) { if (it) viewModel.loadContacts() }
    }
}
