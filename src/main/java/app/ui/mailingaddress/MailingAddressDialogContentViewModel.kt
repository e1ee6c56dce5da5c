/*
 * Runs the add, edit and delete flow for one address-book entry shown in a dialog. The constructor
 * seeds the entry, the edit flag and the recipient ids from SavedStateHandle. The form's request
 * then moves through validateAddressForm: zip check, address verification, then saveAddress. It
 * can also come in through verifyAddressCallback once the user picks a verification result. Each
 * request turns isLoading on and off, reports failures through errorMessage, and on success sets
 * mailingAddressDialogCallback and publishes on the event stream. initViewModel must run before
 * the zip-error or suggestion paths touch the lateinit form view model.
 */
package app.ui.mailingaddress

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.network.constants.Result as ApiResult
import app.cart.model.AddContactRequest
import app.cart.model.AddToCartRequest
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.AddressRequest
import app.cart.model.AnalyticsEvent
import app.cart.model.ContactSource
import app.cart.model.CountryCode
import app.cart.model.SearchAddressResponse
import app.address.action.AddressAction
import app.address.action.MailingAddressResponse
import address.impl.AddressBookApi
import app.network.ApiErrorHandler
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.events.publishEvent
import app.support.getAcronymKeyByStateProvince
import app.support.isValidUSZipCode
import app.support.mapState
import app.support.orDefault
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as AddressVerificationResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import app.ui.checkout.mailingaddress.AddressFormViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import protection.strings.StringDecoder

class MailingAddressDialogContentViewModel(savedStateHandle: SavedStateHandle):ViewModel(), KoinComponent {
    private val resources by inject<Resources>()
    private val addressRepository by inject<AddressBookApi>()
    private val eventBus by inject<EventStream>()
    private val analyticsTracker by inject<AnalyticsTracker>()

    /**
     * Set only by initViewModel; reading it before that call throws
     * UninitializedPropertyAccessException, so showZipCodeError and the suggestion branch of
     * verifyAddressCallback depend on that call order.
     */
    private lateinit var mailingAddressFormModuleViewModel: AddressFormViewModel

    val verifyAddressHelper = VerifyAddressHelper(viewModelScope)
    val mailingAddress = MutableStateFlow<Address?>(null)
    val mailingAddressDialogCallback = MutableStateFlow<AddressAction?>(null)
    val addOrEditAddressRequest = MutableStateFlow<AddContactRequest?>(null)
    val isEditAddress = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableLiveData("")
    val isDefaultAddress = MutableStateFlow(false)
    val isImportAddressFromContactApp = MutableStateFlow(false)

    /**
     * Follows mailingAddress and is null while no address is loaded; it is the key for edit and
     * delete and is also copied into every save request.
     */
    private val addressBookEntryId = mailingAddress.mapState { address ->
        address?.addressBookEntryId
    }

    private var rcpId: String? = null
    private var contactFirstName: String? = null
    private var contactLastName: String? = null

    /**
     * Keys missing from the saved state leave the address and recipient fields null, while
     * orDefault supplies the edit flag when its key is absent.
     */
    init {
        mailingAddress.value = savedStateHandle["mailingAddress"]
        isEditAddress.value = savedStateHandle.get<Boolean>(StringDecoder.decode("10514")).orDefault()
        rcpId = savedStateHandle["rcpId"]
        contactFirstName = savedStateHandle["rcpFirstName"]
        contactLastName = savedStateHandle["rcpLastName"]
    }

    /**
     * The dialog callback is set only when the response carries an address, but tracking on add
     * and the event publish happen whether or not it does.
     */
    private fun handleAddressResponse(addressResponse: MailingAddressResponse) {
        addressResponse.addressResponse?.let {
            mailingAddressDialogCallback.value = if(isEditAddress.value) {
                AddressAction.UpdateAddress(address = it)
            } else {
                AddressAction.AddAddress(address = it)
            }
        }
        // Analytics fire only for new addresses; edits are not tracked.
        if (!isEditAddress.value) {
            trackAddAddressClick()
        }
        publishEvent(eventBus)

    }

    /**
     * The label depends on whether the entered code passes the US zip check, so "12345" gets the
     * zip label and anything else gets the postal-code label.
     */
    private fun showZipCodeError(zipcode: String) {
        val postalFieldName = mailingAddressFormModuleViewModel.zipCode
        val stringResource = if (zipcode.isValidUSZipCode()) {
            R.string.label_checkout_zip
        } else {
            R.string.label_checkout_postal_code
        }

        postalFieldName.setError(resources.getString(
            R.string.template_checkout_field_required_phone_number,
            resources.getString(stringResource)
        ))
    }

    /**
     * A null request becomes an empty AddContactRequest, so the form fields take that class's
     * defaults, while the recipient ids, the entry id and the default flag always come from this
     * view model's state.
     */
    private fun buildAddressRequest(addressRequest: AddContactRequest?): AddressRequest {
        val addressData = addressRequest ?: AddContactRequest()
        return AddressRequest(
            firstName = addressData.firstName,
            lastName = addressData.lastName,
            employerName = addressData.employerName,
            addressLineOne = addressData.addressLineOne,
            addressLineTwo = addressData.addressLineTwo,
            city = addressData.city,
            state = addressData.state,
            zip = addressData.zip,
            country = addressData.country,
            phoneNumber = addressData.phoneNumber,
            addressType = addressData.addressType,
            createdUser = "mobile",
            defaultKey = if (isDefaultAddress.value) "1" else StringDecoder.decode("10515"),
            rcpId = rcpId,
            rcpFirstName = contactFirstName,
            rcpLastName = contactLastName,
            addressNickName = addressData.addressNickName,
            addressBookEntryId = addressBookEntryId.value
        )
    }

    /**
     * The source is import when the address came from the contacts app and manual otherwise.
     */
    private fun trackAddAddressClick() {
       val data = bundleOf(
           ContactSource.FROM.value to if (isImportAddressFromContactApp.value) {
               ContactSource.IMPORT_CONTACT.value
           } else {
               ContactSource.MANUAL_CONTACT.value
           }
       )

        analyticsTracker.trackEvent(AnalyticsEvent.ADD_ADDRESS_CLICK, data)
    }

    /**
     * The country defaults to the US code when the caller passes none. Once the helper has
     * formatted the suggestion, the suggestion overwrites the street, apartment, city, state, zip
     * and country of the current request and is saved. A null formatted result stops the flow
     * without saving.
     */
    private fun verifySuggestedAddress(selectedAddress: SearchAddressResponse.AddressSuggestion?, country: String? = CountryCode.US.value) {
        verifyAddressHelper.formatSelectedAddress(
            selectedAddress = selectedAddress,
            country = country
        ) { formattedAddress ->
            formattedAddress?.let {
                addOrEditAddressRequest.value = addOrEditAddressRequest.value?.copy(
                    addressLineOne = formattedAddress.streetAddress,
                    addressLineTwo = formattedAddress.apartment,
                    city = formattedAddress.city,
                    state = formattedAddress.state?.let { state ->
                        getAcronymKeyByStateProvince(stateProvince = state, country = country)
                    },
                    zip = formattedAddress.zipCode,
                    country = CountryCode.getCountryISOCode2ByCountry(countryName = formattedAddress.country)
                )
                saveAddress()
            }
        }
    }

    /**
     * Builds the request from the current form state at launch time, so later edits to
     * addOrEditAddressRequest do not affect a save already in flight.
     */
    private fun saveAddress() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                val saveAddressRequest = buildAddressRequest(addressRequest = addOrEditAddressRequest.value)
                val addressResponse = if (isEditAddress.value) {
                    // The edit call passes an empty id when no entry id is loaded.
                    addressRepository.editAddress(request = saveAddressRequest, addressBookEntryId = addressBookEntryId.value.orEmpty())
                } else {
                    addressRepository.addAddress(request = saveAddressRequest)
                }
                // Only Success and Failure are acted on; any other result leaves state unchanged
                // apart from the loading flag.
                if (addressResponse is ApiResult.Failure) {
                    handleApiFailureCase(error = addressResponse.error)
                }
                if (addressResponse is ApiResult.Success) {
                    handleAddressResponse(addressResponse = addressResponse.value)
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Deletes the loaded entry by its id, sending an empty id if none is loaded. On success it
     * emits DeleteAddress with the same id and publishes the event; on failure it routes the error
     * to errorMessage.
     */
    fun deleteAddress() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                val deleteAddressResponse = addressRepository.deleteAddress(addressBookEntryId = addressBookEntryId.value.orEmpty())
                if (deleteAddressResponse is ApiResult.Success) {
                    mailingAddressDialogCallback.value = AddressAction.DeleteAddress(addressBookEntryId.value)
                    publishEvent(eventBus)
                }
                if (deleteAddressResponse is ApiResult.Failure) {
                    handleApiFailureCase(error = deleteAddressResponse.error)
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Setting LiveData.value is allowed here because both callers run inside viewModelScope, whose
     * dispatcher is the main thread.
     */
    private suspend fun handleApiFailureCase(error: Exception) {
        errorMessage.value = ApiErrorHandler.handleError(error)
    }

    fun initViewModel(mailingAddressFormModuleViewModel: AddressFormViewModel) {
        this.mailingAddressFormModuleViewModel = mailingAddressFormModuleViewModel
    }

    /**
     * A null recipient produces an Address with every field null; email is always null regardless
     * of input.
     */
    fun mapAddressFromRecipient(address: AddToCartRequest.Recipient?): Address {
        return Address(
            firstName = address?.firstName,
            lastName = address?.lastName,
            addressLineOne = address?.address1,
            city = address?.city,
            stateProvince = address?.state,
            postalCode = address?.zipCode,
            country = address?.country,
            phoneNumber = address?.phoneNumber,
            emailAddress = null,
            addressType = address?.addressTypeFromContact
        )
    }

    /**
     * A null result is ignored. ConfirmCurrentAddress saves the form data as entered. A chosen
     * suggestion is reformatted using the country name currently selected in the form, which
     * requires initViewModel to have run.
     */
    fun verifyAddressCallback(callback: AddressVerificationResult?) {
        callback?.let {
            when (it) {
                is AddressVerificationResult.ConfirmCurrentAddress -> {
                    saveAddress()
                }
                is AddressVerificationResult.SelectAddressFromSuggestion -> {
                    verifySuggestedAddress(
                        selectedAddress = it.selectedAddress,
                        country = mailingAddressFormModuleViewModel.countryDetail.value?.name
                    )
                }
            }
        }
    }

    /**
     * Nothing happens while no request is built. A failing zip shows the field error and stops; a
     * passing zip sends the request, in its verification shape, to the helper.
     */
    fun validateAddressForm() {
        addOrEditAddressRequest.value?.let {
            verifyAddressHelper.validateZipCode(
                zip = it.zip
            ) { isZipCodeValid ->
                if (isZipCodeValid) {
                    verifyAddressHelper.verifyAddress(
                        addressForVerification = buildAddressRequest(it).addressForVerification(),
                        isExactMatchAddress = {
                            when (it) {
                                // Only an exact match saves straight away.
                                true -> { saveAddress() }
                                false -> { /** don't do anything yet */ }
                            }
                        },
                        isApiFailed = { when (it) {
                            // A failed verification call still saves, so an outage of the
                            // verification service does not block the user.
                            true -> { saveAddress() }
                            false -> { /** don't continue further */ }
                        } }
                    )
                } else {
                    // A null zip is shown as an empty string, which gets the postal-code label.
                    showZipCodeError(zipcode = it.zip.orEmpty())
                }
            }
        }
    }
}
