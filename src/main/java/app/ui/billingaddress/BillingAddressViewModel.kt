/*
 * Holds the billing address form as flows and validated fields, and saves it for the signed-in
 * contact. The chosen country drives derived StateFlows that decide whether the state, province,
 * ZIP and city list are shown. launchCoroutine starts two observers in the view's scope.
 * loadBillingDetails sets edit mode and loads the saved address. onClickSave validates the shown
 * fields and then calls saveBillingAddressWithDefault, which adds or updates through the cart
 * repository. A successful save navigates back, and a failure puts its message into errorMessage.
 * isLoading is written both by the look-up combination and by the load and save calls.
 */
package app.ui.billingaddress

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.SearchAddressResponse
import app.cart.model.UpdateCardBillingAddressRequest
import app.countries.GetCountriesUseCase
import app.main.helpers.events.NavigationHelper
import app.resources.R
import app.support.EventStream
import app.support.Validator
import app.support.getAcronymKeyByStateProvince
import app.support.isCanada
import app.support.isUS
import app.support.isValidUSZipCode
import app.support.isEnteredZipCodeValidated as isZipCodeTheValidatedOne
import app.ui.location.SimpleLocationSelectorController
import app.ui.location.ValidatedField
import com.example.app.core.domain.login.LoginRepository
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The billing address screen (BillingAddressScreenFragment): adds or edits the card's billing
 * address of the signed-in contact.
 */
class BillingAddressViewModel : ViewModel(), KoinComponent {
    val getCountriesUseCase: GetCountriesUseCase by inject()
    /**
     * Injected lazily, but the zipCodeHint and title initializers read it during construction. A
     * Resources binding must therefore be available when the view model is created.
     */
    private val resources: Resources by inject()
    private val cartRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val eventBus: EventStream by inject()

    /**
     * Its isLoading feeds handleLoadingState, and its lastValidZipCode is what
     * isEnteredZipCodeValidated compares against.
     */
    val zipCodeController = SimpleLocationSelectorController(viewModelScope, false)
    val verifyAddressHelper = VerifyAddressHelper(viewModelScope)

    /**
     * Null unless set from outside through getAddressBookEntryIdFlow. While it is null, a save
     * adds a new address even in edit mode.
     */
    private val addressBookEntryId = MutableStateFlow<String?>(null)
    /**
     * Written only by loadBillingDetails, and read from outside through
     * getSavedBillingAddressFlow.
     */
    private val savedBillingAddress = MutableStateFlow<Address?>(null)
    private val isEditMode = MutableStateFlow(false)

    /**
     * Stays null until onClickSave finds no country, at which point it is set to true.
     */
    val isShowBillingCountryError = MutableStateFlow<Boolean?>(null)
    val showCanadaFields = MutableStateFlow(false)
    val isCountryIsUSAOrCanada = MutableStateFlow<Boolean?>(null)
    val stateOrProvinceIsValid = MutableStateFlow<Boolean?>(null)
    val isLoading = MutableStateFlow(false)
    /** A failed save's message, shown by the screen as a toast. */
    val errorMessage = MutableLiveData<String>()

    val billingFirstName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val billingLastName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))
    val billingCompanyName = MutableStateFlow<String?>(null)
    val billingStreetAddress = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_street_address_lowercase))
    val billingApartment = MutableStateFlow<String?>(null)
    val billingCity = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_city_lowercase))
    val billingZipCode = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_zip_lowercase))
    val billingPhoneNumber = ValidatedField.create(viewModelScope, Validator.phoneNumber(R.string.label_checkout_phone_number_lowercase))

    val billingCountry = MutableStateFlow<CountryDetail?>(null)
    val billingState = MutableStateFlow<String?>(null)
    val billingProvince = MutableStateFlow<String?>(null)
    val billingSelectionCity = MutableStateFlow<String?>(null)
    val cities = MutableStateFlow<List<String>>(emptyList())
    val zipCodeHint = MutableStateFlow<String?>(resources.getString(R.string.label_screen_billing_address_zip_code))
    val saveOrSelectedBillingAddress = MutableStateFlow<String?>(null)

    var needToCallZipcodeAPI = true
    var streetAddressSelected = true

    val title: StateFlow<String> = MutableStateFlow(resources.getString(R.string.label_payment_info_billing_address_title))
    /**
     * Recomputed whenever isEditMode changes. It starts as the add title until loadBillingDetails
     * turns on edit mode.
     */
    val appBarTitle: StateFlow<String> = isEditMode.map { isEdit ->
        resources.getString(
            if (isEdit) R.string.label_screen_billing_address_edit_billing_address else R.string.label_screen_billing_address_add_billing_address,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, resources.getString(R.string.label_screen_billing_address_add_billing_address))

    /**
     * A null country is treated like the US: the state field shows and the province field does
     * not.
     */
    val isShowStateField: StateFlow<Boolean> = billingCountry.map { it == null || it.name.isUS() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val isShowProvinceField: StateFlow<Boolean> = billingCountry.map { it?.name.isCanada() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isShowZipCodeField: StateFlow<Boolean> = billingCountry.map { it == null || it.name.isUS() || it.name.isCanada() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * The city becomes a dropdown only when the ZIP field shows and the look-up gave cities, e.g.
     * the US with two cities gives true. A country outside the US and Canada hides the ZIP field,
     * so it always gets the free city field.
     */
    val isShowCityListDropDown: StateFlow<Boolean> = combine(isShowZipCodeField, cities) { isShowZipCode, cities ->
        isShowZipCode && cities.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isShowCityField: StateFlow<Boolean> = isShowCityListDropDown.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Runs while the screen is started: the screen's loading state follows the address and ZIP look-ups. */
    suspend fun handleLoadingState() {
        // Loading shows while either look-up runs, e.g. verifying true and ZIP false gives true.
        // collect does not return on its own, so the calling coroutine decides how long this runs.
        combine(verifyAddressHelper.isLoading, zipCodeController.isLoading) { verifying, zipLoading -> verifying || zipLoading }
            .collect { isLoading.value = it }
    }

    /** Runs while the view exists: follows the country and fills the form from the saved billing address. */
    fun launchCoroutine(scope: CoroutineScope) {
        // Both observers run in the given scope and stop when that scope is cancelled.
        scope.launch { BillingCountryObserver(this@BillingAddressViewModel).invoke(this) }
        scope.launch { SelectedAddressObserver(this@BillingAddressViewModel).invoke(this) }
    }

    /** In edit mode the card's billing address is read and put into the form. */
    fun loadBillingDetails(isEdit: Boolean) {
        isEditMode.value = isEdit
        // Add mode reads nothing and leaves savedBillingAddress as it is.
        if (!isEdit) return
        // With no signed-in contact nothing is loaded and the form keeps its current values.
        val contactId = loginRepository.contactId ?: return
        viewModelScope.launch {
            isLoading.value = true
            // A failed request and an empty list both give null. Only the first saved entry is
            // used.
            val entry = runCatching { cartRepository.getSavedBillingAddress(contactId) }.getOrNull()?.firstOrNull()
            isLoading.value = false
            // A null entry sets savedBillingAddress to null.
            savedBillingAddress.value = entry?.let {
                Address(
                    addressBookEntryId = it.addressBookEntryId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phoneNumber = it.phoneNumber,
                    employerName = it.employerName,
                    addressLineOne = it.addressLineOne,
                    addressLineTwo = it.addressLineTwo,
                    city = it.city,
                    country = it.country,
                    stateProvince = it.stateProvince,
                    postalCode = it.postalCode,
                )
            }
        }
    }

    /**
     * A null list from the use case becomes an empty list.
     */
    suspend fun getCountries(): List<CountryDetail> = getCountriesUseCase().orEmpty()

    fun isEnteredZipCodeValidated(): Boolean =
        billingZipCode.text.value?.let { isZipCodeTheValidatedOne(it, zipCodeController.lastValidZipCode.value) } == true

    fun setAndValidateZipcode(view: View) {
        // The controller validates its own zipCode value, so the field's text has to be copied in
        // first.
        zipCodeController.zipCode.value = billingZipCode.text.value
        zipCodeController.validateZipCode(view, false)
    }

    fun handleBillingCityUpdate(isShowError: Boolean = true) {
        // A blank city is left alone, so no clear happens and no validation starts. Otherwise
        // emptying the city starts its validation, and with isShowError false that check is
        // cancelled after a 100 ms wait so no error appears.
        if (!billingCity.text.value.isNullOrBlank()) {
            viewModelScope.launch {
                billingCity.text.value = null
                if (!isShowError) {
                    delay(100)
                    billingCity.cancelValidationJob()
                }
            }
        }
    }

    /** A country chosen by the user or found from the ZIP code; BillingCountryObserver updates the fields that follow it. */
    fun handleUserCountryChange(selectedItem: CountryDetail?) {
        billingCountry.value = selectedItem
    }

    /** A new country clears the ZIP code; with isShowError false the emptied field shows no required error. */
    fun handleZipCodeWhenUserChangeCountry(isShowError: Boolean = true) {
        // A blank ZIP is left alone. The 100 ms wait before cancelling gives the validation
        // started by the clear a chance to be the one that gets cancelled.
        if (!billingZipCode.text.value.isNullOrBlank()) {
            viewModelScope.launch {
                billingZipCode.text.value = null
                if (!isShowError) {
                    delay(100)
                    billingZipCode.cancelValidationJob()
                }
            }
        }
    }

    /** The ZIP field's error, labelled "zip" for a US ZIP format and "postal code" otherwise. */
    fun showZipCodeError() {
        // For example, "12345" passes the US ZIP check and gets the zip label; text that fails the
        // check gets the postal code label.
        val label = if (isValidUSZipCode(billingZipCode.text.value)) R.string.label_checkout_zip else R.string.label_checkout_postal_code
        billingZipCode.setError(resources.getString(R.string.template_checkout_field_required_phone_number, resources.getString(label)))
    }

    /** A cleared ZIP code clears the state, province and city that it had filled. */
    fun resetFieldsOnZipcodeBlank() {
        viewModelScope.launch {
            billingState.value = null
            billingProvince.value = null
            billingCity.text.value = null
            cities.value = emptyList()
            // Clears any city error. After 100 ms, the validation started by emptying the city is
            // cancelled, so a cleared ZIP leaves the city without an error.
            billingCity.setError("")
            delay(100)
            billingCity.cancelValidationJob()
        }
    }

    /** True when the shown state or province field holds a value; null when neither is shown. */
    fun setStateOrProvinceValidValue(): Boolean? {
        // The province field shows only for Canada, and the state field only for the US or no
        // country, so at most one branch applies. Any other country gives null.
        val isValid = when {
            isShowProvinceField.value -> !billingProvince.value.isNullOrEmpty()
            isShowStateField.value -> !billingState.value.isNullOrEmpty()
            else -> null
        }
        stateOrProvinceIsValid.value = isValid
        return isValid
    }

    /** Fills the street, city, state and ZIP from a chosen suggestion. */
    fun formatStreetAddress(selectedAddress: SearchAddressResponse.AddressSuggestion) {
        // With no country chosen, the address is formatted as a US address.
        val country = billingCountry.value?.name ?: CountryCode.US.value
        verifyAddressHelper.formatSelectedAddress(selectedAddress, country) { address ->
            if (address != null) {
                streetAddressSelected = true
                billingStreetAddress.text.value = address.streetAddress
                saveOrSelectedBillingAddress.value = address.streetAddress
                billingApartment.value = address.apartment
                billingCity.text.value = address.city
                billingZipCode.text.value = address.zipCode
                // A Canadian country puts the region into the province; any other country puts it
                // into the state.
                if (country.isCanada()) {
                    billingProvince.value = address.state
                } else {
                    billingState.value = address.state
                }
            }
        }
    }

    fun verifyAddressCallback(result: AddressVerifyResult?) {
        // ConfirmCurrentAddress saves without running the form validation again. A picked
        // suggestion fills the form but does not save. Anything else, including null, does
        // nothing.
        when (result) {
            is AddressVerifyResult.ConfirmCurrentAddress -> saveBillingAddressWithDefault()
            is AddressVerifyResult.SelectAddressFromSuggestion -> result.selectedAddress?.let { formatStreetAddress(it) }
            else -> Unit
        }
    }

    /** Validates every field; a valid form is saved. */
    fun onClickSave() {
        viewModelScope.launch {
            val fields = listOf(billingFirstName, billingLastName, billingStreetAddress, billingCity, billingPhoneNumber)
                .plus(if (isShowZipCodeField.value) listOf(billingZipCode) else emptyList())
            // Mapping before all makes every field run validateNow and show its own error, instead
            // of stopping at the first failure.
            val areFieldsValid = fields.map { it.validateNow() }.all { it }
            if (billingCountry.value == null) isShowBillingCountryError.value = true
            // A null result, where neither field shows, counts as valid. Only false blocks the
            // save.
            val isStateOrProvinceValid = setStateOrProvinceValidValue() != false
            if (areFieldsValid && isStateOrProvinceValid && billingCountry.value != null) {
                saveBillingAddressWithDefault()
            }
        }
    }

    /** Adds the billing address, or in edit mode updates the one that was loaded; a saved one closes the screen. */
    fun saveBillingAddressWithDefault() {
        // With no signed-in contact, no request is built and the loading state is not touched.
        val contactId = loginRepository.contactId ?: return
        val country = billingCountry.value
        val request = UpdateCardBillingAddressRequest(
            firstName = billingFirstName.text.value?.trim(),
            lastName = billingLastName.text.value?.trim(),
            addressLineOne = billingStreetAddress.text.value?.trim(),
            addressLineTwo = billingApartment.value?.trim(),
            city = billingCity.text.value?.trim(),
            stateProvince = when {
                // The region is converted by getAcronymKeyByStateProvince for Canada and the US
                // only. Other countries send no stateProvince.
                country?.name.isCanada() -> getAcronymKeyByStateProvince(billingProvince.value.orEmpty(), country?.name.orEmpty())
                country?.name.isUS() -> getAcronymKeyByStateProvince(billingState.value.orEmpty(), country?.name.orEmpty())
                else -> null
            },
            postalCode = billingZipCode.text.value?.trim(),
            country = country?.twoLetterCountryCode,
            phoneNumber = billingPhoneNumber.text.value?.filter { it.isDigit() },
        )
        viewModelScope.launch {
            isLoading.value = true
            val result = runCatching {
                val entryId = addressBookEntryId.value
                // An update needs both edit mode and an entry id. If either is missing, a new
                // address is added.
                if (isEditMode.value && entryId != null) {
                    cartRepository.updateCardBillingAddress(contactId, entryId, request)
                } else {
                    cartRepository.addCardBillingAddress(contactId, request)
                }
            }
            // Cleared before the result is handled, on success and failure alike. A failure with a
            // null message puts an empty text into errorMessage.
            isLoading.value = false
            // A saved address takes the user back, as the card form (UpdatePaymentMethodViewModel) does.
            result.onSuccess { NavigationHelper.navigateBack(eventBus) }
                .onFailure { errorMessage.value = it.message.orEmpty() }
        }
    }

    /**
     * Static accessors that expose the private flows and resources to callers outside the class,
     * including Java callers.
     */
    companion object {
        @JvmStatic
        fun getAddressBookEntryIdFlow(viewModel: BillingAddressViewModel): MutableStateFlow<String?> = viewModel.addressBookEntryId

        @JvmStatic
        fun getSavedBillingAddressFlow(viewModel: BillingAddressViewModel): StateFlow<Address?> = viewModel.savedBillingAddress

        @JvmStatic
        fun resourcesOf(viewModel: BillingAddressViewModel): Resources = viewModel.resources
    }
}
