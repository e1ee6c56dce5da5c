/*
 * Holds the state of a billing address form shown in a dialog and turns it into a billing address
 * for checkout. Field text lives in validated form fields whose validators also decide whether
 * "same as shipping" stays checked, while country, state, province and city sit in state flows
 * that derived flows combine into visibility and error flags. The form is filled from a shipping
 * recipient, a saved card address, an address book entry or a looked-up suggestion.
 * onClickSaveAddress validates it, checks US and Canadian zips and addresses, and
 * updateBillingRequest publishes the result and sets the navigate-back flag.
 */
package ui.billingaddress

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.location.mapping.ProvinceNames as CanadaProvinces
import app.location.mapping.StateNames as UsStates
import app.cart.model.SearchAddressResponse as AddressLookup
import app.cart.model.SavedBillingAddressResponse as CardBillingModels
import app.cart.model.ContactModels
import app.cart.model.CountryDetail as Country
import app.cart.model.CountryCode as CountryType
import app.cart.model.GenericApiResponse
import app.cart.model.FormattedAddress
import app.cart.model.PaymentMethod
import app.cart.model.CartModels as RecipientModels
import app.cart.model.getRelationshipFromValue
import address.impl.AddressBookApi as AddressRepository
import app.cart.CartRepository as CheckoutRepository
import app.countries.GetCountriesUseCase
import com.example.app.core.domain.login.LoginRepository
import app.network.constants.Result as ApiResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as VerifyAddressResult
import app.ui.location.ValidatedField as FormField
import app.ui.location.SimpleLocationSelectorController as ZipCodeController
import app.support.FieldValidator
import app.support.ValidationResult
import app.support.formatZipCode
import app.support.getAcronymKeyByStateProvince
import app.support.getAddressPattern
import app.support.getBillingZipCodeValidationResult
import app.support.getErrorMessage
import app.support.getIsLoggedInStateFlow
import app.support.getNamePattern
import app.support.getRequiredValueFromListOfJsonNode
import app.support.isCanada
import app.support.isCountryValid
import app.support.isTrue
import app.support.isUS
import app.support.isValidUSZipCode
import app.support.orDefault
import app.support.validateFields
import app.support.CartResult
import app.cart.model.FormatAddressResponse
import app.strings.jbf6758ac
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin through inject(), so each is resolved lazily on first use; resources
 * is read while the property initializers below run, so it must be resolvable when the view model
 * is built.
 */
class BillingAddressDialogViewModel() : ViewModel(), KoinComponent {
    val getCountriesUseCase: GetCountriesUseCase by inject()

    /**
     * Cart item id of the recipient chosen as the shipping address for billing; set only by
     * updateSelectedShippingCartItemId when a recipient was found, and read when syncing and
     * selecting the billing recipient.
     */
    private var selectedShippingAddressCartItemId: String? = null
    private val resources: Resources by inject()

    /**
     * Runs in viewModelScope, so its jobs end when the view model is cleared; its lastValidZipCode
     * and isErrorOrInvalid values feed the zip checks made on save.
     */
    val zipCodeController = ZipCodeController(viewModelScope, false)
    val verifyAddressHelper = VerifyAddressHelper(viewModelScope)

    /**
     * Shipping address of the recipient picked by getRecipient; it is the reference the match
     * check compares edited fields against.
     */
    var recipientAddress: RecipientModels.AddressBookEntry? = null

    private val loginRepository by inject<LoginRepository>()

    private val checkoutRepository: CheckoutRepository by inject()
    private val addressRepository: AddressRepository by inject()

    val isLoggedIn: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    private val formattedAddress: MutableStateFlow<FormatAddressResponse?> = MutableStateFlow(null)
    /**
     * Null until validation first runs; set true when saving with no country, and reset to false
     * by the init collector once any country is chosen.
     */
    private val isShowBillingCountryError: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * True only when the chosen country name equals the Canada value ignoring case; the zip
     * validator reads it to choose Canadian rules.
     */
    private val showCanadaFields: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Gate for the per-field match check: only while it is true does editing a field re-check that
     * field against the shipping address. It is written after a 500 ms delay by
     * setUncheckSameAsBillingCheckBoxIfUserChangeAddress.
     */
    val uncheckSameAsBillingCheckBoxIfUserChangeAddress: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Street address as last filled from a suggestion, saved entry or recipient, kept apart from
     * the editable field text.
     */
    val saveOrSelectedBillingStreetAddress: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Null means no state or province applies to the current country; true or false come from
     * setStateOrProvinceValidValue, and the init collectors force true whenever a non-empty state
     * or province is set.
     */
    val stateOrProvinceIsValid: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val paymentMethodSelected: MutableStateFlow<PaymentMethod> = MutableStateFlow(PaymentMethod.NONE)

    val showSameAsShipping = MutableStateFlow(false)

    /**
     * Mirrors the checkbox: onSameAsShipping sets it, and the match check clears it when an edited
     * field no longer matches the shipping address.
     */
    val isSameAsShipping = MutableStateFlow(false)

    /**
     * Written only by handleUserCountryChange; while it is null, save treats the country as
     * neither US nor Canada.
     */
    val isCountryIsUSAOrCanada: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Setting this directly skips handleUserCountryChange; the visibility flows below all derive
     * from it.
     */
    val billingCountry: MutableStateFlow<Country?> = MutableStateFlow(null)
    /**
     * City choices for the current zip; a non-empty list shows the city dropdown and changes how
     * validateBillingCity checks the city.
     */
    val cities: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * City picked in the dropdown; the init collector copies it into the city field.
     */
    val billingSelectionCity: MutableStateFlow<String?> = MutableStateFlow(null)
    val zipCodeHint: MutableStateFlow<String?> = MutableStateFlow(resources.getString(R.string.label_screen_billing_address_zip_code))

    val addressBookButtonText: MutableStateFlow<String?> = MutableStateFlow(
        resources.getString(R.string.label_delivery_detail_select_address_book),
    )

    /**
     * Holds the full state name, not its key; buildBillingRequestFromFields maps the name back to
     * the key.
     */
    val billingState: MutableStateFlow<String?> = MutableStateFlow(null)
    val billingProvince: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * True only while formatStreetAddress waits for its response; it is cleared on both success
     * and failure.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Written only at the end of updateBillingRequest, after billingRequest has been set.
     */
    val navigateBackWithBillingAddress: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Address published by updateBillingRequest; it is read together with
     * navigateBackWithBillingAddress.
     */
    val billingRequest = MutableStateFlow<ContactModels.AddressBookResponse.AddressBookContact.Address?>(null)
    /**
     * Set to Unit to tell observers that the fields should show validation; as LiveData, each set
     * notifies observers even though the value is always Unit.
     */
    val validate: MutableLiveData<Unit?> = MutableLiveData(null)
    val errorMessage = MutableLiveData(jbf6758ac.k304859ae("10478"))

    var isStreetAddressSelected = true
    var needToCallZipcodeAPI = true

    /**
     * True when a chosen country is rejected by isCountryValid for the current payment method,
     * false when no country is set. It starts as null, and with WhileSubscribed it only tracks
     * changes while something collects it, such as billingCountryErrorMessage.
     */
    val isShowKlarnaInternationalCountryError: StateFlow<Boolean?> = combine(paymentMethodSelected, billingCountry) { paymentMethod, billingCountry ->
        billingCountry != null && !billingCountry.isCountryValid(paymentMethod)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The payment-method rejection message takes priority over the required-country message. For
     * example, if the payment method rejects the chosen country while isShowBillingCountryError is
     * true, only the payment-method message shows. When both flags are known and neither is true,
     * a fixed text is emitted; before that the result is null.
     */
    val billingCountryErrorMessage: StateFlow<String?> = combine(
        isShowBillingCountryError,
        isShowKlarnaInternationalCountryError,
    ) { isShowError, isShowKlarnaInternationalCountryError ->
        when {
            isShowKlarnaInternationalCountryError == true -> resources.getString(R.string.invalid_billing_address_country_klarna_validation_error)
            isShowError.isTrue() -> resources.getString(
                R.string.template_checkout_field_required_2,
                resources.getString(R.string.label_delivery_detail_country_lowercase),
            )
            isShowKlarnaInternationalCountryError != null && isShowError != null -> jbf6758ac.k304859ae("10340")
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Every validator below first runs the same-as-shipping match check for its own field and then
     * validates, so any validation, including one started by filling fields from code, can uncheck
     * same-as-shipping.
     */
    val billingFirstName = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress(jbf6758ac.k304859ae("10343"))
            // The name pattern is read from the payment method when validation runs, so switching
            // the method only affects the next validation.
            return resources.validateFields(
                text = value,
                regex = paymentMethodSelected.value.getNamePattern(),
                emptyFieldTemplate = R.string.template_checkout_field_required_3,
                invalidFieldTemplate = R.string.invalid_field_template_for_klarna,
                emptyFieldName = R.string.label_payment_info_billing_first_name_lowercase,
                invalidFieldName = R.string.label_first_name_lowercase,
                paymentMethodSelected = paymentMethodSelected.value,
            )
        }
    })

    val billingLastName = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress("lastName")
            return resources.validateFields(
                text = value,
                regex = paymentMethodSelected.value.getNamePattern(),
                emptyFieldTemplate = R.string.template_checkout_field_required_3,
                invalidFieldTemplate = R.string.invalid_field_template_for_klarna,
                emptyFieldName = R.string.label_payment_info_billing_last_name_lowercase,
                invalidFieldName = R.string.label_last_name_lowercase,
                paymentMethodSelected = paymentMethodSelected.value,
            )
        }
    })

    val billingStreetAddress = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress("address1")
            return resources.validateFields(
                text = value,
                regex = paymentMethodSelected.value.getAddressPattern(),
                emptyFieldTemplate = R.string.template_checkout_field_required_3,
                invalidFieldTemplate = R.string.invalid_field_template_for_klarna,
                emptyFieldName = R.string.label_checkout_street_address_lowercase,
                paymentMethodSelected = paymentMethodSelected.value,
            )
        }
    })

    /**
     * Uses the same address pattern as the street field, but passes isOptional = true.
     */
    val billingApartment = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress("address2")

            return resources.validateFields(
                text = value,
                regex = paymentMethodSelected.value.getAddressPattern(),
                emptyFieldTemplate = R.string.template_checkout_field_required_3,
                invalidFieldTemplate = R.string.invalid_field_template_for_klarna,
                emptyFieldName = R.string.label_checkout_apartment_lowercase,
                isOptional = true,
                paymentMethodSelected = paymentMethodSelected.value,
            )
        }
    })

    val billingCity = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress("city")
            // No pattern applies to the city: any non-blank text returns CartResult.Empty, and
            // blank or null text returns Invalid with the required-city message.
            return if (!value.isNullOrBlank()) {
                CartResult.Empty
            } else {
                CartResult.Invalid(
                    resources.getErrorMessage(R.string.template_checkout_field_required_3, R.string.label_checkout_city_lowercase),
                )
            }
        }
    })

    val billingZipCode = FormField.create(viewModelScope, object : FieldValidator {
        override suspend fun validate(value: CharSequence?): ValidationResult {
            uncheckSameAsBillingCheckBoxIfUserChangeAddress(jbf6758ac.k304859ae("10349"))
            // Canadian rules are chosen from showCanadaFields, which handleUserCountryChange keeps
            // in step with the chosen country.
            return getBillingZipCodeValidationResult(value, showCanadaFields.value, resources)
        }
    })

    /**
     * Shows the state field when no country is chosen or the country is the US. It runs eagerly
     * and starts at true, so .value stays current with no collector; setStateOrProvinceValidValue
     * depends on that when it reads the value.
     */
    val isShowStateField: StateFlow<Boolean?> = combine(billingCountry, paymentMethodSelected) { country, _ ->
        country == null || country.name.isUS()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Eager for the same reason as the state flag; true only for Canada.
     */
    val isShowProvinceField: StateFlow<Boolean?> =
        combine(billingCountry, paymentMethodSelected) { country, _ ->
            country?.name.isCanada()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Visible when no country is chosen or the country is the US or Canada, so any other country
     * hides the zip field.
     */
    val isShowZipCodeField: StateFlow<Boolean?> =
        combine(billingCountry, paymentMethodSelected) { country, _ ->
            country == null || country.name.isUS() || country.name.isCanada()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Shown only when the zip field is visible and a city list is loaded; for example, an empty
     * cities list hides the dropdown even for a US address.
     */
    val isShowCityListDropDown: StateFlow<Boolean?> =
        combine(isShowZipCodeField, cities) { isShowZipcode, cities ->
            isShowZipcode == true && cities.isNotEmpty()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Five collectors run for the view model's lifetime. Choosing a country clears the
     * missing-country error, leaving US or Canada stops zip lookups, a picked city fills the city
     * field, and a non-empty state or province marks it valid. None of them resets a flag, so
     * clearing the state later does not make stateOrProvinceIsValid false here.
     */
    init {
        viewModelScope.launch {
            launch {
                billingCountry.collect { country ->
                    if (country != null) {
                        isShowBillingCountryError.value = false
                    }
                }
            }
            launch {
                isCountryIsUSAOrCanada.collect { isUsOrCanada ->
                    if (isUsOrCanada == false) {
                        // Only an explicit false cancels the lookup; a null value leaves it
                        // running.
                        zipCodeController.cancelZipCodeValidation()
                    }
                }
            }
            launch {
                billingSelectionCity.collect { city ->
                    if (city != null && city != resources.getString(R.string.label_city_not_shown)) {
                        billingCity.text.value = city
                    }
                }
            }
            launch {
                billingState.collect { state ->
                    if (!state.isNullOrEmpty()) {
                        stateOrProvinceIsValid.value = true
                    }
                }
            }
            launch {
                billingProvince.collect { province ->
                    if (!province.isNullOrEmpty()) {
                        stateOrProvinceIsValid.value = true
                    }
                }
            }
        }
    }

    /**
     * Formats the chosen suggestion through the helper and, if that yields an address, saves a
     * request built from the current fields with the address parts replaced. The state becomes its
     * acronym key for the given country, and the country becomes its two-letter ISO code. A null
     * result saves nothing, so the dialog stays open.
     */
    private fun applySelectedAddress(selectedAddress: AddressLookup.AddressSuggestion, country: String = CountryType.US.value) {
        verifyAddressHelper.formatSelectedAddress(selectedAddress, country) { address ->
            if (address != null) {
                updateBillingRequest(
                    buildBillingRequestFromFields().copy(
                        addressLineOne = address.streetAddress,
                        city = address.city,
                        stateProvince = getAcronymKeyByStateProvince(
                            address.state.orEmpty(),
                            country,
                        ),
                        postalCode = address.zipCode,
                        country = CountryType.Companion.getCountryISOCode2ByCountry(address.country),
                        addressLineTwo = address.apartment,
                    ),
                )
            }
        }
    }

    /**
     * First asks the helper whether the zip is valid; if not, it shows the zip error and stops. If
     * it is valid, the address is verified: the confirm callback and a reported API failure both
     * save the fields as entered, and a second callback with false saves nothing from here.
     */
    private fun verifyZipCode() {
        verifyAddressHelper.validateZipCode(
            billingZipCode.text.value,
        ) { isValidZipCode ->
            if (isValidZipCode) {
                verifyAddressHelper.verifyAddress(
                    buildBillingRequestFromFields().addressForVerification(),
                    {
                        this.verifyAddressCallback(VerifyAddressResult.ConfirmCurrentAddress)
                    },
                    { isApiFailed ->
                        // The service could not check the address: it is kept as entered.
                        if (isApiFailed) this.verifyAddressCallback(VerifyAddressResult.ConfirmCurrentAddress)
                    },
                )
            } else {
                showZipCodeError()
            }
        }
    }

    fun showZipCodeError() {
        // The label depends on the value's format: text that passes isValidUSZipCode gets the zip
        // label, anything else gets the postal-code label, and both use the same invalid-field
        // template.
        val message = if (isValidUSZipCode(billingZipCode.text.value)) {
            resources.getString(
                R.string.invalid_field_template_for_klarna,
                resources.getString(R.string.label_checkout_zip),
            )
        } else {
            resources.getString(
                R.string.invalid_field_template_for_klarna,
                resources.getString(R.string.postal_code_lowercase),
            )
        }
        billingZipCode.setError(message)
    }

    /**
     * ConfirmCurrentAddress saves the fields as typed. A suggestion is applied with the country
     * looked up from the current two-letter code. A suggestion with no selected address, null, or
     * any other result does nothing.
     */
    fun verifyAddressCallback(callback: VerifyAddressResult?) {
        when (callback) {
            is VerifyAddressResult.ConfirmCurrentAddress -> {
                updateBillingRequest(
                    updatedBillingRequest = null,
                )
            }
            is VerifyAddressResult.SelectAddressFromSuggestion -> {
                callback.selectedAddress?.let { applySelectedAddress(
                    it,
                    CountryType.Companion.getCountry(billingCountry.value?.twoLetterCountryCode),
                ) }
            }
            else -> {}
        }
    }

    /**
     * Fetches full details for a chosen suggestion by its id and the current three-letter country
     * code, which is empty when no country is set. On success it fills street, apartment (empty
     * when missing), city, the zip run through formatZipCode, and the country found by the
     * returned three-letter code. Any non-success result only clears the loading flag and leaves
     * the fields unchanged.
     */
    fun formatStreetAddress(selectedAddress: AddressLookup.AddressSuggestion) {
        viewModelScope.launch {
            isLoading.value = true
            when (val result = addressRepository.formatStreetAddress(billingCountry.value?.threeLetterCountryCode ?: "", selectedAddress.id)) {
                is ApiResult.Success -> {
                    val streetAddress = result.value.address?.getRequiredValueFromListOfJsonNode("addressLine1")
                    val city = result.value.components?.getRequiredValueFromListOfJsonNode(jbf6758ac.k304859ae("10358"))
                    val state = result.value.address?.getRequiredValueFromListOfJsonNode("province")
                    val postalCode = result.value.address?.getRequiredValueFromListOfJsonNode("postalCode")
                    val houseNo = result.value.components?.getRequiredValueFromListOfJsonNode("subBuilding1")
                    val country = result.value.components?.getRequiredValueFromListOfJsonNode("countryISO1")
                    val countryObj = getCountriesUseCase.geCountryDetailBy3LetterCountryCode(country?.asText() ?: "")
                    formattedAddress.value = result.value
                    billingApartment.text.value = houseNo?.asText() ?: ""
                    billingStreetAddress.text.value = streetAddress?.asText()
                    saveOrSelectedBillingStreetAddress.value = streetAddress?.asText()
                    billingCity.text.value = city?.asText()
                    billingZipCode.text.value = postalCode?.asText()?.formatZipCode()
                    // Set directly rather than through handleUserCountryChange, so
                    // isCountryIsUSAOrCanada and showCanadaFields keep their earlier values.
                    billingCountry.value = countryObj

                    // The returned state is mapped to a full name only for the US or Canada; for
                    // other countries, state and province keep their old values.
                    when (countryObj?.name) {
                        CountryType.US.value -> {
                            billingState.value = UsStates.getStateName(state?.asText())
                        }
                        CountryType.CANADA.value -> {
                            billingProvince.value = CanadaProvinces.getProvinceName(state?.asText())
                        }
                    }
                    // Runs after the state or province is set, so the emitted flag reflects the
                    // new value.
                    setStateOrProvinceValidValue()
                    isStreetAddressSelected = true
                    // The list is cleared because the response already supplies one city; this
                    // also hides the dropdown.
                    cities.value = emptyList()
                    validate.value = Unit
                    isLoading.value = false
                }
                else -> {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Copies a saved card billing entry, field by field, into the address book address type and
     * passes it to the public overload. The relationship text becomes its enum value, and
     * isBillingAddress becomes defaultBillingAddress. A null entry still produces a non-null
     * address, so the overload sets the name, street, zip and city fields to null and the
     * apartment to empty.
     */
    private fun setBillingAddress(address: CardBillingModels.AddressBookResult.AddressBookEntry?) {
        setBillingAddress(
            ContactModels.AddressBookResponse.AddressBookContact.Address(
                addressBookEntryId = address?.addressBookEntryId,
                contactId = address?.contactId,
                firstName = address?.firstName,
                lastName = address?.lastName,
                relationship = getRelationshipFromValue(
                    address?.formattedRelationship.orDefault(),
                ).value,
                lastUpdateDate = address?.lastUpdateDate,
                phoneNumber = address?.phoneNumber,
                employerName = address?.employerName,
                addressLineOne = address?.addressLineOne,
                addressLineTwo = address?.addressLineTwo,
                addressType = address?.addressType,
                city = address?.city,
                country = address?.country,
                stateProvince = address?.stateProvince,
                defaultBillingAddress = address?.isBillingAddress,
                postalCode = address?.postalCode,
                emailAddress = address?.emailAddress,
            )
        )
    }

    /**
     * Returns false at once, without emitting, when isSetStateOrProvince is false. Otherwise
     * Canada is checked first, then the US. For example, Canada with an empty province gives
     * false, no country with a state set gives true, and a country that is neither gives null. The
     * flow is updated from a launched coroutine, while the caller gets the value directly.
     */
    fun setStateOrProvinceValidValue(
        isSetStateOrProvince: Boolean = true,
        isValidateData: Boolean = false,
    ): Boolean? {
        if (!isSetStateOrProvince) return false
        val isStateOrProvinceNotEmpty = when {
            isShowProvinceField.value == true || billingCountry.value?.name.isCanada() -> {
                billingProvince.value.isNullOrEmpty().not()
            }
            isShowStateField.value == true || billingCountry.value?.name.isUS() -> {
                billingState.value.isNullOrEmpty().not()
            }
            else -> null
        }

        // With isValidateData, a null result emits false first, and the launch below then emits
        // the null.
        if (isValidateData && isStateOrProvinceNotEmpty == null) {
            viewModelScope.launch {
                stateOrProvinceIsValid.emit(false)
            }
        }

        viewModelScope.launch {
            stateOrProvinceIsValid.emit(isStateOrProvinceNotEmpty)
        }

        return isStateOrProvinceNotEmpty
    }

    /**
     * Clears a non-blank city and leaves a blank one alone. When isShowError is false, the city's
     * validation job is cancelled 100 ms after clearing.
     */
    fun handleBillingCityUpdate(isShowError: Boolean = true) {
        if (!billingCity.text.value.isNullOrBlank()) {
            viewModelScope.launch {
                billingCity.text.value = null
                if (isShowError.not()) {
                    delay(100)
                    billingCity.cancelValidationJob()
                }
            }
        }
    }

    /**
     * If same-as-shipping is unchecked, the stored billing cart item id is removed. If it is
     * checked, the selected shipping id is stored, but only when one is known, so a checked box
     * with no id leaves the stored id unchanged.
     */
    private fun syncBillingCartItemId() {
        when {
            !isSameAsShipping.value -> {
                checkoutRepository.removeCartItemIdBillingAddress()
            }
            isSameAsShipping.value && selectedShippingAddressCartItemId.isNullOrBlank().not() -> {
                checkoutRepository.saveCartItemIdForBillingAddress(selectedShippingAddressCartItemId.orEmpty())
            }
        }
    }

    /**
     * With same-as-shipping checked, this finds the recipient that owns the given cart item id.
     * Otherwise it ignores the argument and uses the id stored in the repository. In both cases
     * the first matching recipient becomes the billing recipient, and no match changes nothing.
     */
    private fun selectRecipientForBilling(cartItemId: String) {
        if (isSameAsShipping.value) {
            val recipient = checkoutRepository.recipients.value?.find {
                it?.cartItems?.any { item ->
                    item.cartItemId == cartItemId
                }.isTrue()
            }
            recipient?.let { checkoutRepository.setRecipientAddressForBilling(it) }
        } else {
            val recipient = checkoutRepository.recipients.value?.find {
                it?.cartItems?.any { item ->
                    item.cartItemId == checkoutRepository.getCartItemIdForBillingAddress()
                }.isTrue()
            }
            recipient?.let { checkoutRepository.setRecipientAddressForBilling(it) }
        }
    }

    /**
     * Use this for a user's country pick instead of setting billingCountry directly, because it
     * also updates showCanadaFields for the zip validator and isCountryIsUSAOrCanada for saving
     * and zip lookups. A null item sets showCanadaFields to false and checks an empty name.
     */
    fun handleUserCountryChange(selectedItem: Country?) {
        showCanadaFields.value = selectedItem?.name.equals(CountryType.CANADA.value, ignoreCase = true)
        isCountryIsUSAOrCanada.value =
            CountryType.Companion.isCountryIsUSAOrCanada(selectedItem?.name ?: "")
        this@BillingAddressDialogViewModel.billingCountry.value = selectedItem
    }

    /**
     * Same pattern as handleBillingCityUpdate, applied to the zip: clears a non-blank zip and,
     * when isShowError is false, cancels its validation 100 ms later.
     */
    fun handleZipCodeWhenUserChangeCountry(isShowError: Boolean = true) {
        if (!billingZipCode.text.value.isNullOrBlank()) {
            viewModelScope.launch {
                billingZipCode.text.value = null
                if (isShowError.not()) {
                    delay(100)
                    billingZipCode.cancelValidationJob()
                }
            }
        }
    }

    fun isEnteredZipCodeValidated(): Boolean {
        val value = billingZipCode.text.value
        // Compares the entered zip with the controller's last valid zip through the shared helper;
        // a null zip never reaches the helper.
        return value?.let {
            app.support.isEnteredZipCodeValidated(it, zipCodeController.lastValidZipCode.value)
        }.isTrue()
    }

    /**
     * When the zip is emptied, this clears the state, province, city and city list, sets the city
     * error to empty text, and cancels the city's validation 100 ms later.
     */
    fun resetFieldsOnZipcodeBlank() {
        viewModelScope.launch {
            billingState.value = null
            billingProvince.value = null
            billingCity.text.value = null
            cities.value = emptyList()
            billingCity.setError("")
            delay(100)
            billingCity.cancelValidationJob()
        }
    }

    /**
     * Validates every field first; invalid input ends the coroutine with errors shown and nothing
     * saved. US and Canadian addresses then go through zip and address checks, and other countries
     * are saved at once.
     */
    fun onClickSaveAddress() {
        viewModelScope.launch {
            if (isValidBillingAddress().not()) return@launch
            if (isCountryIsUSAOrCanada.value == true) {
                verifyZipCode()
            } else {
                updateBillingRequest(updatedBillingRequest = null)
            }
        }
    }

    /**
     * Checking fills the form from the chosen shipping recipient. Unchecking restores the saved
     * card billing address if there is one; otherwise it cancels zip lookup and fills the form
     * from an empty recipient without field errors. The match gate takes the new state 500 ms
     * later, so validations triggered by these fills still see the old gate.
     */
    fun onSameAsShipping(isChecked: Boolean) {
        isSameAsShipping.value = isChecked
        if (isChecked) {
            setBillingFieldsFromRecipient(getRecipient())
        } else {
            checkoutRepository.cardBillingAddress.value?.let { setBillingAddress(it) } ?: run {
                zipCodeController.cancelZipCodeValidation()
                setBillingFieldsFromRecipient(RecipientModels.Recipient(), false)
            }
        }
        setUncheckSameAsBillingCheckBoxIfUserChangeAddress(isChecked)
    }

    /**
     * Runs every field validation instead of stopping at the first failure, so all errors show at
     * once. Zip and state or province only count for the US and Canada. For example, with
     * isCountryIsUSAOrCanada false, a blank zip and empty state do not block saving if names,
     * street, apartment, city and country pass.
     */
    private suspend fun isValidBillingAddress(): Boolean {
        validate.value = Unit

        val isValidFirstName = billingFirstName.validateNow()
        val isValidLastName = billingLastName.validateNow()
        val isValidAddress = billingStreetAddress.validateNow()
        val isValidApartment = billingApartment.validateNow()
        // A zip that passes its own rules still fails while the zip controller reports an error or
        // invalid lookup.
        val isValidZip = billingZipCode.validateNow() && zipCodeController.isErrorOrInvalid.value.not()
        val isValidCity = validateBillingCity()
        // Also emits the state or province flag, so that error shows during save.
        val isStateOrProvinceValueValid = setStateOrProvinceValidValue()
        val isOtherCountrySelected = billingCountry.value.isCountryValid(paymentMethodSelected.value)

        // The country-required flag is raised only when no country is chosen; a chosen country
        // that the payment method rejects is reported through the payment-method error flow
        // instead.
        if (!isOtherCountrySelected && billingCountry.value == null) {
            isShowBillingCountryError.value = true
        }

        val isUsOrCanada = isCountryIsUSAOrCanada.value == true

        // The zip code only counts for US and Canadian addresses
        val isValidAddressFlag = isValidFirstName &&
            isValidLastName &&
            isValidAddress &&
            isValidApartment &&
            isValidCity &&
            isOtherCountrySelected &&
            (isUsOrCanada.not() || (isStateOrProvinceValueValid == true && isValidZip))

        // The zip error appears only for US or Canada, and only when both the whole address and
        // the zip itself failed.
        if (isCountryIsUSAOrCanada.value.isTrue() && isValidAddressFlag.not() && isValidZip.not()) {
            showZipCodeError()
        }
        return isValidAddressFlag
    }

    private suspend fun validateBillingCity(): Boolean {
        // With a city list loaded, a picked city counts as valid without checking the text, except
        // the city-not-shown entry, which requires a typed city. Without a list, the typed city
        // must be non-blank.
        val result = if (cities.value.isNotEmpty()) {
            if (billingSelectionCity.value.toString() == resources.getString(
                    R.string.label_city_not_shown,
                )
            ) {
                billingCity.validateNow()
            } else {
                true
            }
        } else {
            billingCity.validateNow()
        }
        return result
    }

    /**
     * Builds the request from the current field text, each value trimmed. The country is sent as
     * its three-letter code and the state or province as its key looked up from the full name, or
     * empty for other countries. The zip is sent only when isCountryIsUSAOrCanada is true and is
     * empty otherwise; defaultBillingAddress is always true.
     */
    private fun buildBillingRequestFromFields(): ContactModels.AddressBookResponse.AddressBookContact.Address {
        val firstName = billingFirstName.text.value?.trim()?.toString()
        val lastName = billingLastName.text.value?.trim()?.toString()
        val addressLineOne = billingStreetAddress.text.value?.trim()?.toString()
        val addressLineTwo = billingApartment.text.value?.trim()?.toString()
        val city = billingCity.text.value?.trim()?.toString()
        val countryISO = billingCountry.value?.threeLetterCountryCode
        val country = billingCountry.value?.name
        val stateKeyUsingStateName = when (country) {
            CountryType.US.value -> UsStates.getStateKeyUsingStateName(billingState.value ?: "")
            CountryType.CANADA.value -> CanadaProvinces.getProvinceKeyUsingProvinceName(billingProvince.value ?: "")
            else -> ""
        }

        val zipCode =
            if (isCountryIsUSAOrCanada.value == true) {
                billingZipCode.text.value
            } else {
                ""
            }

        return ContactModels.AddressBookResponse.AddressBookContact.Address(
            firstName = firstName,
            lastName = lastName,
            addressLineOne = addressLineOne,
            city = city,
            stateProvince = stateKeyUsingStateName,
            postalCode = zipCode,
            country = countryISO,
            defaultBillingAddress = true,
            addressLineTwo = addressLineTwo,
        )
    }

    // Prefers the recipient holding the billing cart item, else the first one that is not the default passport address
    private fun getRecipient(): RecipientModels.Recipient? {
        // Looks first for the recipient whose cart items include the stored billing cart item id;
        // on a match, that id becomes the selected shipping cart item id.
        val cartItemIdForBillingAddress = checkoutRepository.getCartItemIdForBillingAddress()
        var availableRecipient = if (!cartItemIdForBillingAddress.isNullOrBlank()) {
            checkoutRepository.recipients.value?.find { item ->
                item?.cartItems?.any { it.cartItemId == cartItemIdForBillingAddress } == true
            }.also {
                updateSelectedShippingCartItemId(it, cartItemIdForBillingAddress)
            }
        } else {
            null
        }

        // The fallback records the found recipient's first cart item id, or an empty id if it has
        // no cart items.
        if (availableRecipient == null) {
            availableRecipient = checkoutRepository.recipients.value?.find { item ->
                item?.recipientAddress?.address1 != "Default Passport Address"
            }
            updateSelectedShippingCartItemId(
                availableRecipient,
                availableRecipient?.cartItems?.firstOrNull()?.cartItemId ?: "",
            )
        }

        // Side effect that the match check depends on: recipientAddress is overwritten here, even
        // with null.
        recipientAddress = availableRecipient?.recipientAddress

        return (availableRecipient)
    }

    private fun updateSelectedShippingCartItemId(recipient: RecipientModels.Recipient?, cartItemId: String) {
        // A null recipient leaves the previously selected id unchanged.
        if (recipient != null) {
            selectedShippingAddressCartItemId = cartItemId
        }
    }

    /**
     * Copies a non-null entry into the fields; null does nothing. The country, and with it the
     * state or province, is set later in a coroutine after the lookup, and setFilter runs after
     * 500 ms, so neither is in place when this returns. Any country other than Canada is treated
     * as US for the state name.
     */
    fun setBillingAddress(addressBookEntry: ContactModels.AddressBookResponse.AddressBookContact.Address?, setFilter: (() -> Unit)? = null) {
        addressBookEntry?.let { billingInfo ->

            billingFirstName.text.value = billingInfo.firstName
            billingLastName.text.value = billingInfo.lastName
            billingStreetAddress.text.value = billingInfo.addressLineOne
            saveOrSelectedBillingStreetAddress.value = billingInfo.addressLineOne
            billingApartment.text.value = billingInfo.addressLineTwo ?: ""

            billingZipCode.text.value = billingInfo.postalCode
            billingCity.text.value = billingInfo.city

            viewModelScope.launch {
                getCountriesUseCase.geCountryDetail(billingInfo.country ?: jbf6758ac.k304859ae("10389"))
                    ?.let { country ->
                        // As a picked country, so that a US or Canadian address keeps its zip code when saved.
                        handleUserCountryChange(country)

                        if (country.name == CountryType.CANADA.value) {
                            billingProvince.value = CanadaProvinces.getProvinceName(billingInfo.stateProvince)
                        } else {
                            billingState.value = UsStates.getStateName(billingInfo.stateProvince)
                        }
                        // false skips both the check and the emission; the init collectors already
                        // mark a non-empty state or province as valid.
                        setStateOrProvinceValidValue(false)
                    }
            }
            // Clearing the list hides the city dropdown and makes validateBillingCity check the
            // typed city.
            cities.value = emptyList()
            viewModelScope.launch {
                delay(500)
                setFilter?.invoke()
            }
        }
    }

    /**
     * Fills the fields from a recipient's address; a null recipient does nothing. With
     * isShowFieldError false, the fill's validations are cancelled. The country is looked up in a
     * coroutine and set directly on billingCountry, so isCountryIsUSAOrCanada and showCanadaFields
     * do not change here; an unknown country clears country, state, province and the valid flag.
     */
    private fun setBillingFieldsFromRecipient(recipient: RecipientModels.Recipient?, isShowFieldError: Boolean = true) {
        if (recipient == null) {
            return
        }

        val address = recipient.recipientAddress
        // Pre-populate fields with address data
        billingFirstName.text.value = address?.firstName
        billingLastName.text.value = address?.lastName
        billingStreetAddress.text.value = address?.address1
        saveOrSelectedBillingStreetAddress.value = address?.address1 ?: jbf6758ac.k304859ae("10479")
        billingApartment.text.value = address?.address2 ?: jbf6758ac.k304859ae("10479")
        billingZipCode.text.value = address?.zipCode
        billingCity.text.value = address?.city

        if (isShowFieldError.not()) {
            cancelBillingValidations()
        }
        viewModelScope.launch {
            val country = getCountriesUseCase.geCountryDetail(address?.country ?: "")
            if (country != null) {
                billingCountry.value = country

                if (country.name == CountryType.CANADA.value) {
                    billingProvince.value = CanadaProvinces.getProvinceName(address?.state)
                } else {
                    billingState.value = UsStates.getStateName(address?.state)
                }
                setStateOrProvinceValidValue(isValidateData = billingCountry.value == null)
            } else {
                // Clear country and state/province if no country is found
                billingCountry.value = null
                billingState.value = null
                billingProvince.value = null
                stateOrProvinceIsValid.value = null
            }
        }
        cities.value = emptyList()
    }

    /**
     * Waits 100 ms, then cancels the pending validations of first name, last name, street, zip and
     * city; callers use it after filling the form from code.
     */
    private fun cancelBillingValidations() {
        viewModelScope.launch {
            delay(100)
            billingFirstName.cancelValidationJob()
            billingLastName.cancelValidationJob()
            billingStreetAddress.cancelValidationJob()
            billingZipCode.cancelValidationJob()
            billingCity.cancelValidationJob()
        }
    }

    /**
     * Final save step. After 100 ms it syncs the billing cart item id and then selects the billing
     * recipient, which reads that stored id when same-as-shipping is off, so this order matters. A
     * given request is used as is; otherwise one is built from the fields. The result is tagged
     * with sameAsShipping, cached in the repository and published, and the navigate-back flag is
     * set last, so observers find billingRequest already set.
     */
    private fun updateBillingRequest(
        updatedBillingRequest: ContactModels.AddressBookResponse.AddressBookContact.Address? = null,
    ) {
        viewModelScope.launch {
            delay(100)
            syncBillingCartItemId()
            selectRecipientForBilling(selectedShippingAddressCartItemId.orEmpty())
            val result = updatedBillingRequest ?: buildBillingRequestFromFields()

            result.sameAsShipping = isSameAsShipping.value
            checkoutRepository.cachedBillingAddress.value = result
            billingRequest.value = result

            navigateBackWithBillingAddress.value = true
        }
    }

    // Set zip code and validate
    fun setAndValidateZipcode(view: View) {
        // The controller keeps its own copy of the zip, so it is synced from the field before each
        // lookup.
        zipCodeController.zipCode.value = billingZipCode.text.value
        zipCodeController.validateZipCode(view, false)
    }

    /**
     * Routes server field errors to fields by name. Country errors and any unrecognized field name
     * go to the callbacks, so a field name such as address1 lands in validateState. A null message
     * shows as empty text, and a null list does nothing.
     */
    fun setBillingFieldErrors(
        fieldErrors: ArrayList<GenericApiResponse.FieldErrorsItem>?,
        validateState: (String) -> Unit,
        validateCountry: (String) -> Unit,
    ) {
        viewModelScope.launch {
            fieldErrors?.forEach { fieldError ->
                val message = fieldError.defaultMessage.orEmpty()
                when (fieldError.fieldName) {
                    "firstName" -> billingFirstName.setError(message)
                    "lastName" -> billingLastName.setError(message)
                    "city" -> billingCity.setError(message)
                    "zipCode" -> billingZipCode.setError(message)
                    "country" -> validateCountry(message)
                    else -> validateState(message)
                }
            }
        }
    }

    fun setUncheckSameAsBillingCheckBoxIfUserChangeAddress(isChecked: Boolean) {
        viewModelScope.launch {
            // Validations that run during these 500 ms still see the old gate value.
            delay(500)
            uncheckSameAsBillingCheckBoxIfUserChangeAddress.value = isChecked
        }
    }

    // Keeps "same as shipping" checked only while the edited field still matches the shipping address
    fun uncheckSameAsBillingCheckBoxIfUserChangeAddress(fieldName: String) {
        if (uncheckSameAsBillingCheckBoxIfUserChangeAddress.value == true && isSameAsShipping.value) {
            // Called only for its side effect: getRecipient stores recipientAddress when none is
            // cached yet.
            recipientAddress ?: getRecipient()
            recipientAddress?.let {
                // Each field is compared with the shipping address. A zip also matches the part
                // before a hyphen, so 12345 matches 12345-6789, and the country matches either its
                // two- or three-letter code. An unknown field name gives false.
                when (fieldName) {
                    "firstName" -> billingFirstName.text.value == it.firstName
                    "lastName" -> it.lastName == billingLastName.text.value
                    jbf6758ac.k304859ae("10482") -> it.address1 == billingStreetAddress.text.value
                    "address2" -> it.address2 == billingApartment.text.value
                    "zipCode" -> (billingZipCode.text.value == it.zipCode || billingZipCode.text.value == it.zipCode?.split("-")?.firstOrNull())
                    "city" -> it.city == billingCity.text.value
                    jbf6758ac.k304859ae("10481") -> it.state == billingState.value
                    "country" -> (it.country == billingCountry.value?.twoLetterCountryCode || it.country == billingCountry.value?.threeLetterCountryCode)
                    else -> false
                }.also {
                    // A mismatch unchecks same-as-shipping and, 500 ms later, closes the gate so
                    // further edits skip this check; a match keeps both the checkbox and the gate
                    // as they are.
                    isSameAsShipping.value = it
                    setUncheckSameAsBillingCheckBoxIfUserChangeAddress(it)
                }
            }
        }
    }

    fun setStreetAddressText(streetAddressText: String?) {
        billingStreetAddress.text.value = streetAddressText
    }

    companion object {
        const val NAVIGATE_BACK_DELAY = 100L
    }
}
