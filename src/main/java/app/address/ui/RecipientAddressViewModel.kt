/*
 * Extends the shared address form with recipient fields and two ways to save.
 * initializeRecipientDetails fills the form from an existing recipient and takes a snapshot in
 * initialRecipient, which the isNoChanged checks compare against. Each save first validates the
 * form, then stores its action in pendingSave and calls verifyOrSave. verifyOrSave runs that
 * action right away, or after the address is verified (an exact match, or the customer confirming
 * it in verifyAddressCallback). saveRecipient writes to the subscription when ruleId is present
 * and to the cart item otherwise, then emits dismissEvent or an error message.
 */
package app.address.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import app.cart.CartRepository
import app.cart.model.AddToCartRequest
import app.cart.model.CartModels
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.LocationType
import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.strings.jbf6758ac
import app.subscription.cancel.ui.SubscriptionProductDetailsFragment
import app.subscription.repository.SubscriptionRepository
import com.example.shop.app.data.mapping.CountryDetailRepository
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.support.Validator
import app.support.getIsLoggedInStateFlow
import app.support.isCanada
import app.support.isUS
import app.support.mapState
import app.ui.checkout.mailingaddress.AddressFormViewModel
import app.ui.location.ValidatedField
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The recipient address form (content_recipient_address): the address form's fields and zip check,
 * plus what a recipient adds, the box or hull number of military mail, the ship-all-gifts and
 * use-as-billing choices, and the address-book button that follows the login state.
 */
class RecipientAddressViewModel(savedStateHandle: SavedStateHandle? = null) : AddressFormViewModel() {
    /**
     * Resolved lazily by Koin, but addressBookButtonText reads it in its initializer, so it is
     * resolved while the object is being constructed.
     */
    private val resources: Resources by inject()
    private val loginRepository: LoginRepository by inject()

    /**
     * A required field whose error message is the box or hull label; it is tied to viewModelScope.
     */
    val boxHullNumber = ValidatedField.create(viewModelScope, Validator.required(R.string.label_delivery_detail_box_or_hull_number_lowercase))

    private val shipAllGifts = MutableStateFlow(false)
    private val useAsBillingAddress = MutableStateFlow(false)
    /**
     * These return the mutable flows themselves so bindings can write to them; saveRecipient
     * passes both current values to the cart repository.
     */
    fun isShipAllGifts(): MutableStateFlow<Boolean> = shipAllGifts
    fun isUseAsBillingAddress(): MutableStateFlow<Boolean> = useAsBillingAddress

    /** Shown when the cart holds more than one gift. */
    val isShowShipAllGiftsToThisAddress = MutableStateFlow(false)
    val isShowSelectAddressFromAddressBookOption = MutableStateFlow(true)

    /**
     * initializeRecipientDetails sets this from whether ruleId was found in the saved state.
     */
    var isFromSubscriptionScreen = false
    var isOnlyAddAddressInContactBook = false
    var isQuickPayCheckout = false

    /** US addresses outside military mail pick a state, Canadian ones a province. */
    val isShowStateField: StateFlow<Boolean> = combine(countryDetail, showApoFpoState) { country, isApoFpo ->
        !isApoFpo && (country == null || country.name.isUS())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    /**
     * Depends only on the country name; isShowStateField ignores the country when it is null and
     * defaults to showing.
     */
    val isShowProvinceField: StateFlow<Boolean> = countryDetail.mapState { it?.name.isCanada() }

    /**
     * Starts as the select-from-address-book label; the login collector in init replaces it each
     * time the login state changes.
     */
    val addressBookButtonText = MutableStateFlow<String?>(resources.getString(R.string.label_delivery_detail_select_address_book))


    private val cartRepository: CartRepository by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()

    /** The subscription whose recipient is edited; absent when the form edits a cart item's recipient. */
    private val ruleId: String? = savedStateHandle?.get<String>(SubscriptionProductDetailsFragment.RULE_ID)
    /**
     * Set by initializeRecipientDetails; saveRecipient sends an empty id if it was never set.
     */
    private var cartItemId: String? = null
    private var guestEmail: String? = null
    /** The recipient as the form was opened with it, to tell what the customer changed. */
    private var initialRecipient: AddToCartRequest.Recipient? = null

    private val singleMode = MutableStateFlow(false)
    fun isSingleMode(): MutableStateFlow<Boolean> = singleMode
    private val screenType = MutableStateFlow<String?>(null)
    fun isScreenType(): StateFlow<String?> = screenType
    private val isLoggedInState: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)
    fun isLoggedIn(): StateFlow<Boolean> = isLoggedInState

    val selectedCartItem = MutableStateFlow<CartModels.CartItem2?>(null)
    val locationType = MutableStateFlow<String?>(null)
    /** The countries the product ships to; none loaded means the US and Canada. */
    val availableCountriesList = MutableStateFlow<List<CountryDetail>?>(null)
    /**
     * An empty string while no country is chosen.
     */
    val selectedCountryName: StateFlow<String> = countryDetail.mapState { it?.name.orEmpty() }

    private val isSaving = MutableStateFlow(false)
    /**
     * True while verification, the zip lookup or a save is running. Eager start with false means
     * it holds a value from construction.
     */
    val isLoading: StateFlow<Boolean> = combine(verifyAddressHelper.isLoading, zipCodeController.isLoading, isSaving) { verifying, zipLoading, saving ->
        verifying || zipLoading || saving
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * No replay, so an error emitted while nothing collects errorMessage is dropped.
     */
    private val saveErrorMessage = MutableSharedFlow<String>()
    /**
     * Non-null values from the verify helper's LiveData, merged with save failures.
     */
    val errorMessage: Flow<String> = merge(verifyAddressHelper.errorMessage.asFlow().filterNotNull(), saveErrorMessage)
    /**
     * Carries the key of the first failing check from isValidShippingAddress.
     */
    val fieldError = MutableSharedFlow<String>()
    val dismissEvent = MutableSharedFlow<Unit>()

    /**
     * guestEmail and cartItemId are stored even when there is no address to load. In that case
     * initialRecipient stays null, and every isNoChanged check returns false, except
     * isNoChangedInZipcode with a null zip code.
     */
    fun initializeRecipientDetails(selectedRecipientAddress: CartModels.Recipient?, guestEmail: String, cartItemId: String) {
        this.guestEmail = guestEmail
        this.cartItemId = cartItemId
        isFromSubscriptionScreen = ruleId != null
        // The item with this id among the recipient's items, or null if none matches.
        selectedCartItem.value = selectedRecipientAddress?.cartItems?.firstOrNull { it.cartItemId == cartItemId }
        val address = selectedRecipientAddress?.recipientAddress ?: return
        // An unknown country code falls back to the US record, looked up by name.
        val country = CountryDetailRepository.getCountryDetail(address.country)
            ?: CountryDetailRepository.getCountryDetailByCountryName(CountryCode.US.value)
        countryDetail.value = country
        firstName.text.value = address.firstName
        lastName.text.value = address.lastName
        organizationName.text.value = address.organizationName
        streetAddress.text.value = address.address1
        apartment.value = address.address2
        city.text.value = address.city
        zipCode.text.value = address.zipCode
        phoneNumber.text.value = address.phoneNumber
        // Turns a stored state code into a display name, using the province table for Canada and
        // the state table otherwise. A code missing from the table is kept as it is.
        stateProvince.value = address.state?.let {
            (if (country?.name.isCanada()) ProvinceNames.getProvinceName(it) else StateNames.getStateName(it)) ?: it
        }
        locationType.value = address.locationType
        // Built after every field is set, so the snapshot goes through toRecipient's trimming and
        // digit filter, just as later comparisons do.
        initialRecipient = toRecipient()
    }

    fun setSelectedCountry(country: CountryDetail) {
        // Picking the same country again does not run onCountryChanged.
        if (country == countryDetail.value) return
        countryDetail.value = country
        onCountryChanged()
    }

    fun setSelectedCity(city: String) {
        this.city.text.value = city
    }

    fun setSelectedState(state: String) {
        stateProvince.value = state
    }

    fun setSelectedProvince(province: String) {
        stateProvince.value = province
    }

    fun setApoFpoStateSelected(state: String) {
        stateProvince.value = state
    }

    fun setSelectedApoFpoCity(city: String) {
        this.city.text.value = city
    }

    /**
     * The argument wins; otherwise the form's zip code is used, or "" when that is null.
     */
    fun getRecipientZipCode(zipCode: String?): String = zipCode ?: this.zipCode.text.value.orEmpty()

    /**
     * Compared with the snapshot's trimmed zip code. With no snapshot, only a null argument
     * returns true.
     */
    fun isNoChangedInZipcode(zipCode: String?): Boolean = zipCode == initialRecipient?.zipCode

    /**
     * The trailing == true makes a missing snapshot count as changed.
     */
    fun isNoChangedInAddress(recipient: AddToCartRequest.Recipient): Boolean = initialRecipient?.let {
        it.address1 == recipient.address1 && it.address2 == recipient.address2 && it.city == recipient.city &&
            it.state == recipient.state && it.country == recipient.country
    } == true

    fun isNoChangedInOtherFields(recipient: AddToCartRequest.Recipient): Boolean = initialRecipient?.let {
        it.firstName == recipient.firstName && it.lastName == recipient.lastName && it.phoneNumber == recipient.phoneNumber &&
            it.organizationName == recipient.organizationName && it.locationType == recipient.locationType
    } == true

    /** The product is checked for the new zip code through the location service's answer for it. */
    fun checkProductAvailabilityForZipcode(zipCode: String, locationType: String, onSuccess: () -> Unit) {
        // The zip code and location type are written before validateZipCode so it reads the new
        // values. isAvoidDuplicateApiCall=false forces a lookup, and onSuccess runs only when a
        // location comes back.
        this.zipCode.text.value = zipCode
        this.locationType.value = locationType
        validateZipCode(isAvoidDuplicateApiCall = false, onSuccess = { location -> if (location != null) onSuccess() })
    }

    fun updateSubscriptionAddress(recipient: AddToCartRequest.Recipient) {
        // Does nothing when the form is not editing a subscription.
        val ruleId = ruleId ?: return
        viewModelScope.launch {
            // isSaving brackets the call so isLoading covers it; a success emits nothing.
            isSaving.value = true
            val result = subscriptionRepository.updateAddress(recipient.toUpdateSubscriptionAddressRequest(ruleId))
            isSaving.value = false
            if (result is ApiResult.Failure) saveErrorMessage.emit(ApiErrorHandler.handleError(result.error))
        }
    }

    /**
     * The address is checked and verified, then handed on through [onSuccess]. A failed verification reaches the
     * screen through [errorMessage], as every other error of the form does, so [onError] is not called again.
     */
    fun saveAddressWithoutLinkToCartItem(onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            // An invalid form stops here; isValidShippingAddress has already emitted the field
            // error.
            if (!isValidShippingAddress()) return@launch
            // Replaces any earlier pending action; the most recent save is the one that runs.
            pendingSave = { onSuccess() }
            verifyOrSave()
        }
    }

    /** The address is checked and verified, then saved to the cart item, or to the subscription being edited. */
    suspend fun saveAddressWithLinkToCartItem() {
        if (!isValidShippingAddress()) return
        // toRecipient runs only when the action is invoked, so it reads the form as it is at that
        // time.
        pendingSave = { saveRecipient(toRecipient()) }
        verifyOrSave()
    }

    /** The answer of the verify address dialog: the address as entered, or a suggestion to fill the form with. */
    fun verifyAddressCallback(result: AddressVerifyResult?) {
        // Confirming runs the pending save. Picking a suggestion only refills the form through
        // formatStreetAddress and does not save; null or any other result is ignored.
        when (result) {
            is AddressVerifyResult.ConfirmCurrentAddress -> pendingSave?.invoke()
            is AddressVerifyResult.SelectAddressFromSuggestion -> result.selectedAddress?.let { formatStreetAddress(it) }
            else -> Unit
        }
    }

    /**
     * Set by both save methods and stays set after it runs.
     */
    private var pendingSave: (() -> Unit)? = null

    private fun verifyOrSave() {
        // Only US and Canadian addresses outside APO/FPO are verified; all others save directly.
        if (isCountryIsUSAOrCanada.value && !showApoFpoState.value) {
            verifyAddressHelper.verifyAddress(toRecipient().addressForVerification(), isExactMatchAddress = { pendingSave?.invoke() })
        } else {
            pendingSave?.invoke()
        }
    }

    private fun saveRecipient(recipient: AddToCartRequest.Recipient) {
        viewModelScope.launch {
            isSaving.value = true
            // ruleId decides the target: the subscription's address, or the cart item's recipient
            // with the ship-all-gifts and billing flags.
            val result = if (ruleId != null) {
                subscriptionRepository.updateAddress(recipient.toUpdateSubscriptionAddressRequest(ruleId))
            } else {
                cartRepository.saveRecipientAddress(cartItemId.orEmpty(), recipient, isShipAllGifts().value, isUseAsBillingAddress().value)
            }
            isSaving.value = false
            // A Failure becomes a message on errorMessage; any other result emits dismissEvent.
            when (result) {
                is ApiResult.Failure -> saveErrorMessage.emit(ApiErrorHandler.handleError(result.error))
                else -> dismissEvent.emit(Unit)
            }
        }
    }

    /** Checks every shown field; the first one in error goes to [fieldError] by its name. */
    private suspend fun isValidShippingAddress(): Boolean {
        // The whole list is built before the search, so validateNow runs on every field even after
        // an earlier one fails. The state check passes outside the US and Canada.
        val checks = listOf(
            "firstName" to firstName.validateNow(),
            "lastName" to lastName.validateNow(),
            "phoneNumber" to phoneNumber.validateNow(),
            "invalidBillingAddress" to streetAddress.validateNow(),
            jbf6758ac.k304859ae("10572") to city.validateNow(),
            "zipCode" to zipCode.validateNow(),
            "country" to (countryDetail.value != null),
            "state" to (!isCountryIsUSAOrCanada.value || !stateProvince.value.isNullOrEmpty()),
            "locationType" to !locationType.value.isNullOrEmpty(),
        )
        // If lastName and zipCode both fail, "lastName" is emitted because it comes first in the
        // list.
        val error = checks.firstOrNull { !it.second }?.first ?: return true
        fieldError.emit(error)
        return false
    }

    /**
     * Trims text fields and keeps only the digits of the phone number, so "(555) 123-4567" becomes
     * "5551234567". It sends the state key and the two-letter country code.
     */
    private fun toRecipient() = AddToCartRequest.Recipient(
        city = city.text.value?.trim(),
        email = guestEmail,
        phoneNumber = phoneNumber.text.value?.filter { it.isDigit() },
        state = keyByStateName,
        zipCode = zipCode.text.value?.trim(),
        firstName = firstName.text.value?.trim(),
        lastName = lastName.text.value?.trim(),
        address1 = streetAddress.text.value?.trim(),
        address2 = apartment.value?.trim(),
        country = countryDetail.value?.twoLetterCountryCode,
        organizationName = organizationName.text.value?.trim(),
        locationType = locationType.value,
    )

    init {
        // Business addresses show the organization, military ones the APO/FPO state and city.
        viewModelScope.launch {
            // Each location type switches the organization field and the APO/FPO state; the latter
            // also feeds isShowStateField and verifyOrSave.
            locationType.collect {
                showOrganization.value = it == LocationType.BUSINESS.value
                showApoFpoState.value = it == LocationType.APO_OR_FPO.value
            }
        }
        viewModelScope.launch {
            // Keeps the address-book button label in line with the current login state.
            loginRepository.getIsLoggedInStateFlow(viewModelScope).collect { isLoggedIn ->
                addressBookButtonText.value = resources.getString(
                    if (isLoggedIn) R.string.label_delivery_detail_select_address_book
                    else R.string.label_delivery_detail_login_to_access_address_book,
                )
            }
        }
    }
}
