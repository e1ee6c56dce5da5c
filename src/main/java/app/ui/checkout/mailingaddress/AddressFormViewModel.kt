/*
 * Holds a US or Canadian mailing-address form as flows and turns it into an AddContactRequest.
 * initialize sets a default country and mirrors it into isCanadaSelected. validateZipCode copies
 * the zip text into zipCodeController, and its success callback fills cityList, showApoFpoState,
 * stateProvince and, for a single city, city. The derived flows read those values to choose
 * between the city dropdown, the free-text city field and the street-address icon.
 * formatStreetAddress and fillDataInMailingAddressForm write the fields from a suggestion or a
 * saved address, and validateFields publishes one AddressValidation result into
 * mailingAddressFormCallback.
 */
package app.ui.checkout.mailingaddress

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.action.AddressValidation
import app.cart.model.AddContactRequest
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.LocationTime
import app.cart.model.SearchAddressResponse
import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.resources.R
import app.support.Validator
import app.support.getAcronymKeyByStateProvince
import app.support.isCanada
import app.support.isEnteredZipCodeValidated as isZipCodeTheValidatedOne
import app.support.isUS
import app.support.mapState
import app.ui.location.SimpleLocationSelectorController
import app.ui.location.ValidatedField
import com.example.shop.app.data.mapping.CountryDetailRepository
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The mailing-address form (US or Canada): its fields, the zip check that brings the city list
 * and the state, the street-address suggestions, military (APO/FPO) addresses, and the check that
 * turns the form into an [AddContactRequest].
 */
open class AddressFormViewModel : ViewModel(), KoinComponent {
    /**
     * Injected lazily by Koin, but property initializers below read it, so Resources must be
     * resolvable when the ViewModel is constructed.
     */
    private val resources: Resources by inject()

    /**
     * Its lastValidZipCode and isErrorOrInvalid are read by the zipCode validator and by
     * isEnteredZipCodeValidated, so a zip code's validity depends on this controller's last check.
     */
    val zipCodeController = SimpleLocationSelectorController(viewModelScope, false)
    /**
     * Protected so subclasses can use it; its isLoading backs isMailingLoading.
     */
    protected val verifyAddressHelper = VerifyAddressHelper(viewModelScope)

    val firstName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val lastName = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))
    val organizationName = ValidatedField.create(viewModelScope, Validator.lenient())
    val addressNickName = ValidatedField.create(viewModelScope, Validator.lenient())
    val streetAddress = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_street_address_lowercase))
    /**
     * Has no validator, so it never blocks validateFields and may stay null in the request.
     */
    val apartment = MutableStateFlow<String?>(null)
    val city = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_city_lowercase))
    /** A zip code of the US or Canadian form that the location service knows. */
    val zipCode = ValidatedField.create(
        viewModelScope,
        Validator.required(R.string.label_checkout_zip_lowercase) +
            Validator.zipCode(resources.getString(R.string.error_invalid_zipcode)) +
            Validator.condition(resources.getString(R.string.error_invalid_zipcode)) { !zipCodeController.isErrorOrInvalid.value },
    )
    val phoneNumber = ValidatedField.create(viewModelScope, Validator.phoneNumber(R.string.label_checkout_phone_number_lowercase))

    val firstNameHintLabel = MutableStateFlow<String?>(resources.getString(R.string.label_first_name))
    val lastNameHintLabel = MutableStateFlow<String?>(resources.getString(R.string.label_last_name))
    val organizationHintLabel = MutableStateFlow<String?>(resources.getString(R.string.label_delivery_detail_company_name))
    val streetAddressHintLabel = MutableStateFlow<String?>(resources.getString(R.string.label_checkout_street_address))
    /** Shown once an address with an organization is filled in. */
    val showOrganization = MutableStateFlow(false)

    val countryDetail = MutableStateFlow<CountryDetail?>(null)
    val isCanadaSelected = MutableStateFlow(false)
    /**
     * A null country counts as US or Canada, so the street-address icon can show even before
     * initialize sets a country.
     */
    val isCountryIsUSAOrCanada: StateFlow<Boolean> =
        countryDetail.mapState { it == null || it.name.isUS() || it.name.isCanada() }
    /**
     * Holds the display name, not the key; keyByStateName converts it back for the request.
     */
    val stateProvince = MutableStateFlow<String?>(null)
    /** The cities of the validated zip code; null before a zip code is checked. */
    val cityList = MutableStateFlow<List<String>?>(null)
    /** The names of the location types, from their id|name entries, as LocationTypeMapper reads them. */
    val locationTypeList: List<String> = resources.getStringArray(R.array.location_type).map { it.split("|")[1] }

    val apoAndFpoCities = MutableStateFlow(APO_FPO_CITIES)
    /**
     * Maps each armed-forces code to its state name, or to an empty string when StateNames has
     * none.
     */
    val apoAndFpoStates = MutableStateFlow(ARMED_FORCES_STATES.associateWith { StateNames.getStateName(it).orEmpty() })
    /** Military mail: the zip code's cities are APO/FPO/DPO ones. */
    val showApoFpoState = MutableStateFlow(false)

    /**
     * Outside military mail, exactly one of this and isShowCityField is true; with military mail
     * both are false. For example, cities ["A","B"] show the dropdown, while null or empty shows
     * the text field.
     */
    val isShowCityListDropDown: StateFlow<Boolean> = combine(cityList, showApoFpoState) { cities, isApoFpo ->
        !isApoFpo && !cities.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Its initial value of true matches the initial null cityList.
     */
    val isShowCityField: StateFlow<Boolean> = combine(cityList, showApoFpoState) { cities, isApoFpo ->
        !isApoFpo && cities.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /** Street-address suggestions are looked up for the US and Canada, outside military mail. */
    val isShowStreetAddressDropdownIcon: StateFlow<Boolean> = combine(isCountryIsUSAOrCanada, showApoFpoState) { isUsOrCanada, isApoFpo ->
        isUsOrCanada && !isApoFpo
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val mailingAddressFormCallback = MutableStateFlow<AddressValidation?>(null)
    /** While a chosen street-address suggestion is formatted. */
    val isMailingLoading: StateFlow<Boolean> get() = verifyAddressHelper.isLoading

    /**
     * False when the zip text is null, or when it differs from the controller's last valid zip
     * code.
     */
    val isEnteredZipCodeValidated: Boolean
        get() = zipCode.text.value?.let { isZipCodeTheValidatedOne(it, zipCodeController.lastValidZipCode.value) } == true

    val isZipCodeValidationRequired: Boolean
        get() = !isEnteredZipCodeValidated

    /** The chosen state or province as its two-letter key. */
    val keyByStateName: String?
        get() = stateProvince.value?.let { getAcronymKeyByStateProvince(it, countryDetail.value?.name) }

    fun initialize() {
        // The US default applies only when no country is set, so a country that was already set,
        // for example by fillDataInMailingAddressForm, is kept.
        if (countryDetail.value == null) {
            countryDetail.value = CountryDetailRepository.getCountryDetailByCountryName(CountryCode.US.value)
        }
        viewModelScope.launch {
            // The collector lives as long as viewModelScope, so every later countryDetail change
            // also updates isCanadaSelected.
            countryDetail.collect { isCanadaSelected.value = it?.name.isCanada() }
        }
    }

    /**
     * Matching is case-insensitive ("apo" matches), and a single military city marks the whole
     * list.
     */
    fun isApoAndFpoCity(cityList: List<String>): Boolean = cityList.any { it.uppercase() in APO_FPO_CITIES }

    /** A new country drops what belonged to the old one: zip code, cities and state. */
    fun onCountryChanged() {
        // The pending zip check is cancelled before the fields that its result would fill are
        // cleared.
        zipCodeController.cancelZipCodeValidation()
        zipCode.text.value = null
        city.text.value = null
        cityList.value = null
        stateProvince.value = null
        // Turning military mail off brings the city field and the street-address icon back through
        // the derived flows.
        showApoFpoState.value = false
    }

    /** Checks the zip code with the location service; its cities and state fill the form. */
    fun validateZipCode(
        isAvoidDuplicateApiCall: Boolean = true,
        onSuccess: ((LocationTime?) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        // The controller validates its own zipCode flow, so the form's text has to be copied in
        // before the call.
        zipCodeController.zipCode.value = zipCode.text.value
        zipCodeController.validateZipCode(null, isAvoidDuplicateApiCall, { location ->
            val cities = location?.cityList?.city
            cityList.value = cities
            // A null city list counts as non-military.
            showApoFpoState.value = cities != null && isApoAndFpoCity(cities)
            // The state key becomes a display name for the selected country; if the lookup finds
            // none, the raw key is kept.
            location?.state?.let { key ->
                stateProvince.value = (if (countryDetail.value?.name.isCanada()) ProvinceNames.getProvinceName(key) else StateNames.getStateName(key)) ?: key
            }
            // A single city is selected automatically; with several cities, the city text is left
            // for the user to pick from the dropdown.
            if (cities?.size == 1) city.text.value = cities.first()
            // Runs after the form has been updated, so the caller sees the filled fields.
            onSuccess?.invoke(location)
        }, { error -> onError?.invoke(error) })
    }

    /** Fills the street address, city, state and zip code from a chosen suggestion. */
    fun formatStreetAddress(selectedAddress: SearchAddressResponse.AddressSuggestion) {
        // A null formatted result leaves every field unchanged.
        verifyAddressHelper.formatSelectedAddress(selectedAddress, countryDetail.value?.name) { formatted ->
            formatted ?: return@formatSelectedAddress
            streetAddress.text.value = formatted.streetAddress
            apartment.value = formatted.apartment
            city.text.value = formatted.city
            // The state is stored exactly as the helper returns it, without the key-to-name lookup
            // that validateZipCode applies.
            stateProvince.value = formatted.state
            // Setting the text does not start a check; if it differs from the controller's last
            // valid zip code, isEnteredZipCodeValidated reads false until validateZipCode runs
            // again.
            zipCode.text.value = formatted.zipCode
        }
    }

    fun fillDataInMailingAddressForm(address: Address, isEdit: Boolean = false) {
        // An unknown or null country falls back to the US.
        val country = CountryDetailRepository.getCountryDetail(address.country)
            ?: CountryDetailRepository.getCountryDetailByCountryName(CountryCode.US.value)
        // Set before the state mapping below, so the mapping uses this address's country.
        countryDetail.value = country
        firstName.text.value = address.firstName
        lastName.text.value = address.lastName
        organizationName.text.value = address.employerName
        // The organization field is shown only when the employer name has non-blank text.
        showOrganization.value = !address.employerName.isNullOrBlank()
        addressNickName.text.value = address.nickName
        streetAddress.text.value = address.addressLineOne
        apartment.value = address.addressLineTwo
        city.text.value = address.city
        zipCode.text.value = address.postalCode
        phoneNumber.text.value = address.phoneNumber
        stateProvince.value = address.stateProvince?.let {
            (if (country?.name.isCanada()) ProvinceNames.getProvinceName(it) else StateNames.getStateName(it)) ?: it
        }
        // An address being edited was checked when it was saved; its zip code is checked again only
        // when it changes.
        if (!isEdit) validateZipCode()
    }

    /** The contact form's save: the form is checked, with its errors shown. */
    fun initMailingAddressForm() = validateFields(showError = true)

    /** Checks every field and hands the form on through [mailingAddressFormCallback]. */
    fun validateFields(showError: Boolean) {
        viewModelScope.launch {
            val fields = listOf(firstName, lastName, streetAddress, city, zipCode, phoneNumber)
            // Organization, nickname and apartment are not part of this check, so a form with only
            // those filled still reports AllFieldsAreEmpty.
            if (fields.all { it.text.value.isNullOrBlank() } && stateProvince.value.isNullOrBlank()) {
                mailingAddressFormCallback.value = AddressValidation.AllFieldsAreEmpty
                return@launch
            }
            // map is used rather than all, so every field is checked and shows its own error
            // instead of stopping at the first failure; without showError, each field's current
            // isValid value is read.
            val results = fields.map { if (showError) it.validateNow() else it.isValid.value }
            // The state has no ValidatedField, so an empty state is checked here separately.
            if (results.any { !it } || stateProvince.value.isNullOrBlank()) {
                mailingAddressFormCallback.value = AddressValidation.ScrollToTopError(scrollToTopOfView = true)
                return@launch
            }
            // Text values are trimmed, the state is sent as its two-letter key, and the country is
            // sent as its two-letter code.
            mailingAddressFormCallback.value = AddressValidation.ValidationSuccess(
                AddContactRequest(
                    employerName = organizationName.text.value?.trim(),
                    addressNickName = addressNickName.text.value?.trim(),
                    firstName = firstName.text.value?.trim(),
                    lastName = lastName.text.value?.trim(),
                    addressLineOne = streetAddress.text.value?.trim(),
                    addressLineTwo = apartment.value?.trim(),
                    city = city.text.value?.trim(),
                    zip = zipCode.text.value?.trim(),
                    state = keyByStateName,
                    country = countryDetail.value?.twoLetterCountryCode,
                    phoneNumber = phoneNumber.text.value?.trim(),
                )
            )
        }
    }

    private companion object {
        /**
         * Compared against uppercased city names in isApoAndFpoCity.
         */
        val APO_FPO_CITIES = listOf("APO", "FPO", "DPO")
        /**
         * Each code is turned into a name for apoAndFpoStates when the ViewModel is created.
         */
        val ARMED_FORCES_STATES = listOf("AA", "AE", "AP")
    }
}
