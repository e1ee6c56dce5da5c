/*
 * Holds the contact list state for a contact-selection screen. The init block collects the
 * repository's address book flow, storing the full list in allContacts and copying it to the
 * displayed contacts. loadAddressBook only triggers the fetch, and its result arrives through that
 * same flow. Search text narrows the displayed contacts from allContacts, while loading, empty,
 * search-icon and error states are exposed for the UI.
 */
package ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.ContactModels
import address.impl.AddressBookApi as OccasionRepository
import app.network.ApiErrorHandler
import app.support.EventStream
import app.support.logMessageWithThrowable
import app.support.navigation.navigateTo
import app.support.orDefault
import org.koin.core.component.KoinComponent as InjectionComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SelectContactViewModel : ViewModel(), InjectionComponent {

    companion object {
        private const val TAG = "SelectContactDialogViewModel"
    }
    private val eventbus: EventStream by inject()
    private val allContacts =
        MutableStateFlow<List<ContactModels.AddressBookResponse.AddressBookContact>>(emptyList())


    private val addressRepository: OccasionRepository by inject()
    val contacts = MutableStateFlow<List<ContactModels.AddressBookResponse.AddressBookContact>>(
        emptyList()
    )
    val isLoading = MutableStateFlow<Boolean?>(false)
    val isEmpty = MutableStateFlow<Boolean?>(false)
    val isShowSearchIcon = MutableStateFlow<Boolean?>(true)
    val errorMessage = MutableLiveData("")


    init {
        viewModelScope.launch {
            // Each new response replaces the displayed list, so any active search filter is
            // dropped.
            addressRepository.addressBookResponse.collect {
                reminderPhone = it?.phoneNo
                allContacts.value = it?.contactList ?: emptyList()
                contacts.value = allContacts.value
                isEmpty.value = allContacts.value.isEmpty()
            }
        }
    }

    var reminderPhone: String? = null


    fun loadAddressBook() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                // The return value is not used here; new data reaches this class through the
                // addressBookResponse collector in init.
                addressRepository.getContactsWithAddressesAndOccasions()
            } catch (exception: Exception) {
                errorMessage.value = ApiErrorHandler.handleError(exception)
                logMessageWithThrowable(
                    TAG,
                    "Encountered an error loading the address book",
                    exception
                )
            } finally {
                isLoading.value = false
                // This runs in finally, so after a failed fetch it checks whatever response the
                // flow still holds.
                val addressBookResponse =
                    addressRepository.addressBookResponse.value
                // Open the contact book screen when the address book has no entries
                if (addressBookResponse?.totalEntries.orDefault() == 0) {
                    eventbus.navigateTo(R.id.screen_contact_book)
                }

            }
        }
    }

fun onSearchTextChanged(searchText: CharSequence) {
    filterContacts(searchText.toString())
    // The search icon shows only while the search field is empty.
    isShowSearchIcon.value = searchText.isEmpty()
}



private fun filterContacts(keyword: String) {
    // At least three characters are needed before filtering: "ann" filters the list, while "an"
    // shows all contacts.
    if (keyword.length>2) {
        val filtered = allContacts.value.filter {
            "${it.fullName}${it.formattedRelationship}".contains(keyword, ignoreCase = true)
        }
        contacts.value = filtered
        isEmpty.value = contacts.value.isEmpty()
    } else {
        refreshContacts()
    }
}

private fun refreshContacts() {
    // Restores the unfiltered list and recomputes the empty flag to match it.
    contacts.value =allContacts.value
    isEmpty.value = contacts.value.isEmpty()
}

}
