package app.ui.address

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.cart.model.AddressForVerification
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.LocationTime
import app.cart.model.LocationType
import app.cart.model.SearchAddressResponse
import app.delivery.model.RecipientDetails
import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.resources.R
import app.strings.jbf6758ac
import app.support.AddressUtils
import app.support.Validator
import app.support.getAcronymKeyByStateProvince
import app.support.isCanada
import app.support.isEnteredZipCodeValidated as isZipCodeTheValidatedOne
import app.support.isUS
import app.support.mapState
import app.ui.binding.ModifyOrderRecipientBinding
import app.ui.location.SimpleLocationSelectorController
import app.ui.location.ValidatedField
import com.example.shop.app.data.mapping.CountryDetailRepository
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The recipient form of an order being modified (content_modify_order_recipient). The fields start
 * from the order's recipient and check their own text as it is typed; which fields show follows the
 * recipient's country, the chosen location type and the cities found for the zip code.
 */
class ModifyRecipientViewModel : ViewModel(), KoinComponent {
    private val resources: Resources by inject()

    val zipCodeController = SimpleLocationSelectorController(viewModelScope, false)
    private val verifyAddressHelper = VerifyAddressHelper(viewModelScope)

    val firstName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_first_name_lowercase))
    val lastName: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_last_name_lowercase))
    val organizationName: ValidatedField = ValidatedField.create(viewModelScope, Validator.lenient())
    val phoneNumber: ValidatedField = ValidatedField.create(viewModelScope, Validator.phoneNumber(R.string.label_screen_modify_order_recipient_phone_number))
    val streetAddress: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_street_address_lowercase))
    val apartment = MutableStateFlow<String?>(null)
    val city: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_city_lowercase))
    val recipientZipCode: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_checkout_zip_lowercase))
    val boxHullNumber: ValidatedField = ValidatedField.create(viewModelScope, Validator.required(R.string.label_delivery_detail_box_or_hull_number_lowercase))

    val firstNameHintLabel = MutableStateFlow(resources.getString(R.string.label_first_name))
    val lastNameHintLabel = MutableStateFlow(resources.getString(R.string.label_last_name))
    val organizationHintLabel = MutableStateFlow(resources.getString(R.string.label_delivery_detail_company_name))
    val streetAddressHintLabel = MutableStateFlow(resources.getString(R.string.label_checkout_street_address))

    val locationTypeList: List<String> = LocationType.values().filter { it != LocationType.NONE }.map { it.value }
    val selectedLocationType = MutableStateFlow<String?>(null)
    private val countryCode = MutableStateFlow(CountryCode.US.toCountryCode())
    val cityList = MutableStateFlow<List<String>?>(null)
    val countryDetail: StateFlow<CountryDetail?> = countryCode.mapState { CountryDetailRepository.getCountryDetail(it) }
    /** The state or province by its name, as the state fields show it. */
    val stateProvince = MutableStateFlow<String?>(null)
    val apoAndFpoCities = MutableStateFlow(APO_FPO_CITIES)
    val apoAndFpoStates = MutableStateFlow(ARMED_FORCES_STATES.associateWith { StateNames.getStateName(it).orEmpty() })
    /** The country and state names once both are known, empty before. */
    val countryAndStateName: StateFlow<String> = combine(countryDetail, stateProvince) { country, state ->
        if (country == null || state.isNullOrEmpty()) "" else "${country.name} $state"
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val validationErrorType: Flow<String?> = verifyAddressHelper.errorMessage.asFlow()
    val isProgressBarShown: StateFlow<Boolean> = combine(verifyAddressHelper.isLoading, zipCodeController.isLoading) { verifying, zipLoading ->
        verifying || zipLoading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** The recipient as saved; the screen hands it back to the order being modified. */
    val updatedRecipientDetails = MutableStateFlow<RecipientDetails?>(null)

    val showOrganization = MutableStateFlow(false)
    val showApoFpoState = MutableStateFlow(false)
    val isCountryIsUSAOrCanada: StateFlow<Boolean> = countryDetail.mapState { it == null || it.name.isUS() || it.name.isCanada() }
    val isShowStateField: StateFlow<Boolean> = isCountryIsUSAOrCanada
    val isShowCityListDropDown: StateFlow<Boolean> = cityList.mapState { !it.isNullOrEmpty() }
    val isShowCityField: StateFlow<Boolean> = cityList.mapState { it.isNullOrEmpty() }

    /** Street address suggestions are looked up for the U.S. and Canada, outside APO/FPO addresses. */
    val isShowStreetAddressDropdownIcon: StateFlow<Boolean> = combine(isCountryIsUSAOrCanada, showApoFpoState) { isUsOrCanada, isApoFpo ->
        isUsOrCanada && !isApoFpo
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        // The organization field belongs to business addresses, the APO/FPO state and box or hull
        // number to military ones.
        viewModelScope.launch {
            selectedLocationType.collect {
                showOrganization.value = it == LocationType.BUSINESS.value
                showApoFpoState.value = it == LocationType.APO_OR_FPO.value
            }
        }
    }

    /** Fills the form from the order's recipient; null leaves it empty. */
    fun initializeRecipientDetails(recipient: RecipientDetails?) {
        recipient ?: return
        firstName.text.value = recipient.firstName
        lastName.text.value = recipient.lastName
        organizationName.text.value = recipient.businessName
        phoneNumber.text.value = recipient.phoneNumber
        streetAddress.text.value = recipient.addressLine1
        apartment.value = recipient.addressLine2
        city.text.value = recipient.cityName
        recipientZipCode.text.value = recipient.zipCode
        countryCode.value = recipient.countryCode
        selectedLocationType.value = recipient.locationType
        stateProvince.value = stateNameOf(recipient.state)
    }

    val isValidZipCode: Boolean
        get() = AddressUtils.isValidZipcode(recipientZipCode.text.value)

    val isEnteredZipCodeValidated: Boolean
        get() = recipientZipCode.text.value?.let { isZipCodeTheValidatedOne(it, zipCodeController.lastValidZipCode.value) } == true

    val isZipCodeValidationRequired: Boolean
        get() = !isEnteredZipCodeValidated

    fun getKeyByStateName(): String? = stateProvince.value?.let { getAcronymKeyByStateProvince(it, countryDetail.value?.name) }

    fun isApoAndFpoCity(cityList: List<String>): Boolean = cityList.any { it.uppercase() in APO_FPO_CITIES }

    /** Checks the zip code with the location service; its cities and state fill the form. */
    fun fetchCities(
        isAvoidDuplicateApiCall: Boolean = true,
        onSuccess: ((LocationTime?) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        zipCodeController.zipCode.value = recipientZipCode.text.value
        zipCodeController.validateZipCode(null, isAvoidDuplicateApiCall, { location ->
            val cities = location?.cityList?.city
            cityList.value = cities
            location?.state?.let { stateProvince.value = stateNameOf(it) }
            if (cities?.size == 1) city.text.value = cities.first()
            onSuccess?.invoke(location)
        }, { error -> onError?.invoke(error) })
    }

    /** Fills the street address, city, state and zip code from a chosen suggestion. */
    fun formatStreetAddress(selectedAddress: SearchAddressResponse.AddressSuggestion) {
        verifyAddressHelper.formatSelectedAddress(selectedAddress, countryDetail.value?.name) { formatted ->
            formatted ?: return@formatSelectedAddress
            streetAddress.text.value = formatted.streetAddress
            apartment.value = formatted.apartment
            city.text.value = formatted.city
            stateProvince.value = formatted.state
            recipientZipCode.text.value = formatted.zipCode
        }
    }

    fun setStateNamesInTextView(binding: ModifyOrderRecipientBinding) {
        binding.selectionCountry.value = countryDetail.value?.name.orEmpty()
        val state = stateProvince.value.orEmpty()
        if (showApoFpoState.value) binding.selectionApoFpoState.value = state else binding.selectionState.value = state
    }

    /** Runs the checks of the fields that the location type shows or hides. */
    fun validateForm() {
        viewModelScope.launch {
            if (showApoFpoState.value) boxHullNumber.validateNow()
        }
    }

    /** Checks every shown field; the first one in error is handed to [scrollToFieldError] by its name. */
    suspend fun isValidShippingAddress(scrollToFieldError: (String) -> Unit): Boolean {
        val checks = listOf(
            "firstName" to firstName.validateNow(),
            jbf6758ac.k304859ae("11429") to lastName.validateNow(),
            "phoneNumber" to phoneNumber.validateNow(),
            "invalidBillingAddress" to streetAddress.validateNow(),
            "city" to (showApoFpoState.value || city.validateNow()),
            "zipCode" to recipientZipCode.validateNow(),
            "state" to (!isShowStateField.value || !stateProvince.value.isNullOrEmpty()),
            "locationType" to (!showApoFpoState.value || boxHullNumber.validateNow()),
        )
        val fieldError = checks.firstOrNull { !it.second }?.first ?: return true
        scrollToFieldError(fieldError)
        return false
    }

    /** Saves the form: a US or Canadian street address is verified first, the others are saved as entered. */
    fun updateRecipientDetails() {
        if (isCountryIsUSAOrCanada.value && !showApoFpoState.value) {
            verifyAddressHelper.verifyAddress(
                AddressForVerification(
                    streetAddress.text.value, apartment.value, city.text.value, getKeyByStateName(),
                    recipientZipCode.text.value, countryDetail.value?.name,
                ),
                isExactMatchAddress = { saveRecipientDetails() },
            )
        } else {
            saveRecipientDetails()
        }
    }

    /** The answer of the verify address dialog: the address as entered, or a suggestion to fill the form with. */
    fun verifyAddressCallback(result: AddressVerifyResult?) {
        when (result) {
            is AddressVerifyResult.ConfirmCurrentAddress -> saveRecipientDetails()
            is AddressVerifyResult.SelectAddressFromSuggestion -> result.selectedAddress?.let { formatStreetAddress(it) }
            else -> Unit
        }
    }

    private fun saveRecipientDetails() {
        updatedRecipientDetails.value = RecipientDetails(
            addressLine1 = streetAddress.text.value?.trim().orEmpty(),
            addressLine2 = apartment.value?.trim(),
            cityName = city.text.value?.trim().orEmpty(),
            state = getKeyByStateName().orEmpty(),
            countryCode = countryCode.value,
            zipCode = recipientZipCode.text.value?.trim().orEmpty(),
            firstName = firstName.text.value?.trim().orEmpty(),
            lastName = lastName.text.value?.trim().orEmpty(),
            businessName = organizationName.text.value?.trim().takeIf { showOrganization.value },
            locationType = selectedLocationType.value,
            phoneNumber = phoneNumber.text.value?.filter { it.isDigit() }.orEmpty(),
        )
    }

    private fun stateNameOf(key: String?): String? =
        (if (countryDetail.value?.name.isCanada()) ProvinceNames.getProvinceName(key) else StateNames.getStateName(key)) ?: key

    private companion object {
        val APO_FPO_CITIES = listOf("APO", "FPO", "DPO")
        val ARMED_FORCES_STATES = listOf("AA", "AE", "AP")
    }
}
