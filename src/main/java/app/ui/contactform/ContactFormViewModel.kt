package app.ui.contactform

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.ContactModels
import app.resources.R
import app.support.Validator
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The contact form (screen_contact_form): a new contact, or the address book contact in
 * [recipient] being edited, with its name, its mailing addresses and its reminders.
 */
class ContactFormViewModel : ViewModel(), KoinComponent {
    private val resources: Resources by inject()

    val recipient = MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact?>(null)
    val contactFirstName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val contactLastName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))

    /** Whether the address is entered in the form although a contact was picked. */
    val isGetAddressFromContact = MutableStateFlow(false)
    val isReminderListEmpty = MutableStateFlow(true)
    val isEditContact = MutableStateFlow(false)
    val newAddressTitle = MutableStateFlow(resources.getString(R.string.label_button_add_new_contact))
    val saveButtonText = MutableStateFlow(resources.getString(R.string.label_button_save_contact))

    /** Fills the form from the contact being edited; null leaves a new, empty contact. */
    fun initializeRecipientDetails(recipient: ContactModels.AddressBookResponse.AddressBookContact?) {
        isEditContact.value = recipient != null
        newAddressTitle.value = resources.getString(if (recipient != null) R.string.edit_contact else R.string.label_button_add_new_contact)
        recipient ?: return
        contactFirstName.text.value = recipient.rcpFirstName
        contactLastName.text.value = recipient.rcpLastName
        isReminderListEmpty.value = recipient.occasions.isNullOrEmpty()
    }
}
