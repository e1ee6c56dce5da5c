package com.example.shop.app.ui.addressbook.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingFragment
import app.ui.binding.ContactBookBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contact book screen (screen_contact_book), opened from the account menu, the upcoming
 * calendar and the occasion reminder: its binding shows the address book's state from
 * AddressBookViewModel and sends the add button to it.
 */
class AddressBookFragment : BindingFragment<ContactBookBinding>() {

    private val viewModel: AddressBookViewModel by viewModel()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ContactBookBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
}
