package com.example.shop.app.ui.addressbook.contacts

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address.impl.AddressBookApi
import app.cart.model.ContactModels
import app.resources.R
import app.support.EventStream
import app.support.logMessageWithThrowable
import app.support.navigation.navigateTo
import app.support.orDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The contact book screen (screen_contact_book): loads the address book, counts its entries and
 * leads to the contact form for a new contact.
 */
class AddressBookViewModel : ViewModel(), KoinComponent {

    companion object {
        private const val TAG = "AddressBookViewModel"
    }

    private val eventBus: EventStream by inject()
    private val addressRepository: AddressBookApi by inject()

    val isLoading = MutableStateFlow(false)
    val isEmpty = MutableStateFlow(false)
    val isShowSearchIcon = MutableStateFlow(true)
    val contactCount = MutableStateFlow(0)
    val contacts = MutableStateFlow<List<ContactModels.AddressBookResponse.AddressBookContact>>(emptyList())

    init {
        viewModelScope.launch {
            addressRepository.addressBookResponse.collect {
                contactCount.value = it?.totalEntries.orDefault()
                isEmpty.value = it?.contactList.isNullOrEmpty()
                contacts.value = it?.contactList.orEmpty()
            }
        }
        loadContacts()
    }

    /** Loads the address book again, e.g. after the contact form saved a contact. */
    fun loadContacts() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                addressRepository.getContactsWithAddressesAndOccasions()
            } catch (exception: Exception) {
                logMessageWithThrowable(TAG, "Encountered an error loading the address book", exception)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun onClickAddNewContact() {
        eventBus.navigateTo(R.id.screen_contact_form)
    }

    /** Opens the contact in the contact form; [isBirthdayReminder] opens it on its birthday reminder. */
    fun onEditContact(contact: ContactModels.AddressBookResponse.AddressBookContact, isBirthdayReminder: Boolean = false) {
        eventBus.navigateTo(R.id.screen_contact_form, bundleOf("recipientAddress" to contact, "birthdayReminder" to isBirthdayReminder))
    }
}
