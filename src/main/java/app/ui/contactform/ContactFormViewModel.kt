package app.ui.contactform

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address.impl.AddressBookApi
import app.cart.model.AddContactRequest
import app.cart.model.AddToCartRequest
import app.cart.model.AnalyticsEvent
import app.cart.model.ContactModels
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion
import app.cart.model.OccasionReminderRequest
import app.cart.model.getRelationshipFromValue
import app.cart.model.getValueFromRelationship
import app.location.mapping.OccasionUtils
import app.network.constants.Result as ApiResult
import app.resources.R
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.Validator
import app.support.events.publishEvent
import app.support.events.showDialog
import app.ui.checkout.mailingaddress.AddressFormViewModel
import app.ui.location.ValidatedField
import runtime.strings.StringTable
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The contact form (screen_contact_form): a new contact, or the address book contact in
 * [recipient] being edited, with its name, relationship, mailing addresses and reminders. Saving
 * adds or edits the contact through the address book service, with the address of the mailing
 * address form when one is filled in.
 */
class ContactFormViewModel : ViewModel(), KoinComponent {
    private val resources: Resources by inject()
    private val addressRepository: AddressBookApi by inject()
    private val eventBus: EventStream by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /** The mailing address form of the screen, handed in by [initViewModel]. */
    private lateinit var mailingAddressFormViewModel: AddressFormViewModel
    private val verifyAddressHelper = VerifyAddressHelper(viewModelScope)

    val recipient = MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact?>(null)
    val contactFirstName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val contactLastName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))
    val relationship = MutableStateFlow<String?>(null)

    /** Whether the address is entered in the form although a contact was picked. */
    val isGetAddressFromContact = MutableStateFlow(false)
    val isReminderListEmpty = MutableStateFlow(true)
    val isEditContact = MutableStateFlow(false)
    val newAddressTitle = MutableStateFlow(resources.getString(R.string.label_button_add_new_contact))
    val saveButtonText = MutableStateFlow(resources.getString(R.string.label_button_save_contact))

    /** The contact's reminders, shown by the reminder list; one of each occasion at most. */
    val occasions = mutableListOf<ContactOccasion>()
    val totalOccasionSize: Int get() = OccasionUtils.getOccasionMap().size
    val isBirthdayReminder = MutableStateFlow(false)
    /** Set once a contact, address or reminder was saved, so the contact book reloads. */
    val isApiCallSucceed = MutableLiveData(false)
    val isLoading = MutableStateFlow(false)
    /** The address of the mailing address form to save with the contact; null saves none. */
    val addOrEditContactRequest = MutableStateFlow<AddContactRequest?>(null)
    val contactFormCallback = MutableStateFlow<ContactEvent?>(null)

    private var reminderEmail: String? = null
    private var reminderPhone: String? = null

    fun setReminderEmail(email: String?) {
        reminderEmail = email
    }

    fun setReminderPhone(phone: String?) {
        reminderPhone = phone
    }

    /** Fills the form from the contact being edited; null leaves a new, empty contact. */
    fun initializeRecipientDetails(recipient: ContactModels.AddressBookResponse.AddressBookContact?) {
        isEditContact.value = recipient?.rcpId != null
        newAddressTitle.value = resources.getString(if (recipient?.rcpId != null) R.string.edit_contact else R.string.label_button_add_new_contact)
        recipient ?: return
        contactFirstName.text.value = recipient.rcpFirstName
        contactLastName.text.value = recipient.rcpLastName
        relationship.value = recipient.relationship?.let { getRelationshipFromValue(it).name }
        isReminderListEmpty.value = recipient.occasions.isNullOrEmpty() && occasions.isEmpty()
    }

    /**
     * Follows [recipient]: its details fill the form, and the address of a contact picked from
     * the phone or the address book fills the mailing address form.
     */
    fun setupCallback() {
        viewModelScope.launch {
            recipient.collect { contact ->
                initializeRecipientDetails(contact)
                if (isGetAddressFromContact.value && ::mailingAddressFormViewModel.isInitialized) {
                    contact?.addresses?.firstOrNull()?.let { mailingAddressFormViewModel.fillDataInMailingAddressForm(it) }
                }
            }
        }
        // A birthday reminder asked for on opening opens the reminder dialog for it.
        viewModelScope.launch {
            isBirthdayReminder.collect {
                if (it) {
                    isBirthdayReminder.value = false
                    addReminder(isBirthdayReminder = true)
                }
            }
        }
    }

    fun initViewModel(mailingAddressFormViewModel: AddressFormViewModel) {
        this.mailingAddressFormViewModel = mailingAddressFormViewModel
    }

    fun mapAddressFromAddressBookEntry(entry: Address): ContactModels.AddressBookResponse.AddressBookContact =
        ContactModels.AddressBookResponse.AddressBookContact(
            rcpId = recipient.value?.rcpId,
            rcpFirstName = entry.firstName,
            rcpLastName = entry.lastName,
            relationship = entry.relationship ?: recipient.value?.relationship,
            addresses = listOf(entry),
            occasions = recipient.value?.occasions,
        )

    fun mapAddressFromRecipient(address: AddToCartRequest.Recipient): ContactModels.AddressBookResponse.AddressBookContact =
        mapAddressFromAddressBookEntry(
            Address(
                firstName = address.firstName,
                lastName = address.lastName,
                addressLineOne = address.address1,
                addressLineTwo = address.address2,
                city = address.city,
                stateProvince = address.state,
                postalCode = address.zipCode,
                country = address.country,
                phoneNumber = address.phoneNumber,
                employerName = address.organizationName,
                addressType = address.addressTypeFromContact,
            )
        )

    fun logGAEventForAddReminderClick() {
        analyticsTracker.trackEvent(AnalyticsEvent.ADD_REMINDER_CLICK)
    }

    /**
     * Opens the reminder dialog for this contact: a new reminder, the given one to edit, or the
     * birthday reminder.
     */
    fun addReminder(isEdit: Boolean = false, occasion: ContactOccasion? = null, isBirthdayReminder: Boolean = false) {
        val contact = recipient.value
        eventBus.showDialog(
            R.id.dialog_add_reminder,
            bundleOf(
                StringTable.lookupString("10577") to isEdit,
                "reminderData" to occasion,
                "birthdayReminder" to isBirthdayReminder,
                "rcpId" to contact?.rcpId,
                "rcpFirstName" to (contact?.rcpFirstName ?: contactFirstName.text.value),
                "rcpLastName" to (contact?.rcpLastName ?: contactLastName.text.value),
                "savedOccasionCodeList" to ArrayList(occasions.mapNotNull { it.occasion }),
                "reminderEmail" to reminderEmail,
                "reminderPhone" to reminderPhone,
            )
        )
    }

    /** Saves a reminder whose remind-me switch was turned, with the switch as it now stands. */
    fun changeReminderStatusApiCall(occasion: ContactOccasion) {
        val contact = recipient.value ?: return
        viewModelScope.launch {
            isLoading.value = true
            val request = occasionRequest(occasion, contact.rcpFirstName, contact.rcpLastName, contact.rcpId)
            val result = addressRepository.editOccasionReminder(listOf(request), occasion.occasionId.orEmpty())
            if (result is ApiResult.Success) {
                val index = occasions.indexOfFirst { it.occasionId == occasion.occasionId }
                if (index != -1) occasions[index] = occasion
                isApiCallSucceed.value = true
            }
            isLoading.value = false
        }
    }

    private fun occasionRequest(occasion: ContactOccasion, rcpFirstName: String?, rcpLastName: String?, rcpId: String?) =
        OccasionReminderRequest(
            rcpFirstName, rcpLastName, null, null, occasion.occasionId, rcpId,
            occasion.occasion, occasion.dateDD, occasion.dateMM, occasion.dateYYYY, reminderEmail,
            occasion.reminderPhone, occasion.subscribedPushNotification, occasion.subscribedEmail && occasion.isRemindMeON,
            occasion.subscribedPhone && occasion.isRemindMeON, occasion.oneDayBefore, occasion.threeDaysBefore,
            occasion.oneWeekBefore, occasion.twoWeeksBefore, occasion.oneMonthBefore,
            OccasionUtils.getOccasionLabel(occasion.occasion),
        )

    /** Checks the contact's own fields, showing their errors, and hands the result on. */
    fun checkContactValidation(isValid: (Boolean) -> Unit) {
        viewModelScope.launch {
            val results = listOf(contactFirstName.validateNow(), contactLastName.validateNow())
            isValid(results.all { it })
        }
    }

    /**
     * Verifies the address of [addOrEditContactRequest] before the contact is saved: an invalid
     * zip code marks the form's field, an exact match or an unreachable service saves, and
     * suggestions come back through [verifyAddressCallback].
     */
    fun getStreetNameCountryRegion() {
        val request = addOrEditContactRequest.value ?: return addOrEditContact()
        verifyAddressHelper.validateZipCode(request.zip) { isZipCodeValid ->
            if (!isZipCodeValid) {
                mailingAddressFormViewModel.zipCode.setError(
                    resources.getString(R.string.template_checkout_field_required_phone_number, resources.getString(R.string.label_checkout_zip))
                )
                return@validateZipCode
            }
            verifyAddressHelper.verifyAddress(
                addressForVerification = request.addressForVerification(),
                isExactMatchAddress = { if (it) addOrEditContact() },
                isApiFailed = { if (it) addOrEditContact() },
            )
        }
    }

    /** A null result is ignored. */
    fun verifyAddressCallback(callback: AddressVerifyResult?) {
        when (callback) {
            is AddressVerifyResult.ConfirmCurrentAddress -> addOrEditContact()
            is AddressVerifyResult.SelectAddressFromSuggestion -> {
                val country = mailingAddressFormViewModel.countryDetail.value?.name
                verifyAddressHelper.formatSelectedAddress(callback.selectedAddress, country) { formatted ->
                    formatted ?: return@formatSelectedAddress
                    addOrEditContactRequest.value = addOrEditContactRequest.value?.copy(
                        addressLineOne = formatted.streetAddress,
                        addressLineTwo = formatted.apartment,
                        city = formatted.city,
                        zip = formatted.zipCode,
                    )
                    addOrEditContact()
                }
            }
            null -> Unit
        }
    }

    /**
     * Adds the contact with the reminders added on the form (an edited contact's reminders are
     * saved as they are added), or edits the one being edited, then leaves the form.
     */
    fun addOrEditContact() {
        val address = addOrEditContactRequest.value ?: AddContactRequest()
        val rcpId = recipient.value?.rcpId
        val firstName = contactFirstName.text.value?.trim()
        val lastName = contactLastName.text.value?.trim()
        val request = address.copy(
            occasions = if (rcpId == null) occasions.map { occasionRequest(it, firstName, lastName, null) } else address.occasions,
            rcpFirstName = firstName,
            rcpLastName = lastName,
            relationship = relationship.value?.let { getValueFromRelationship(it) },
            createdUser = "mobile",
        )
        viewModelScope.launch {
            isLoading.value = true
            val result = if (rcpId != null) addressRepository.editContact(request, rcpId) else addressRepository.addContact(request)
            isLoading.value = false
            if (result is ApiResult.Success) {
                isApiCallSucceed.value = true
                contactFormCallback.value = if (rcpId != null) {
                    ContactEvent.ContactUpdated(request.rcpFirstName)
                } else {
                    ContactEvent.ContactAdded(request.rcpFirstName)
                }
                publishEvent(eventBus)
            }
        }
    }

    /** Deletes the contact being edited, then leaves the form. */
    fun removeSpecificContact() {
        val rcpId = recipient.value?.rcpId ?: return
        viewModelScope.launch {
            isLoading.value = true
            val result = addressRepository.deleteContact(rcpId)
            isLoading.value = false
            if (result is ApiResult.Success) {
                isApiCallSucceed.value = true
                publishEvent(eventBus)
            }
        }
    }
}
