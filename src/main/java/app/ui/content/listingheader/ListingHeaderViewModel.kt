/*
 * Drives the listing header's zip code and delivery location type state by wrapping a
 * SimpleLocationSelectorController. Its live values are merged with a zipcode stored in
 * SharedPreferences to derive the shown zip, a ZipCodeDetail status and a validity flag. Once
 * categoryUrl gets a non-empty URL, the init collector loads the brand's location types and picks
 * a selected type from the stored recipient, an address-book contact or the first available type.
 * rcpId, isFromUpcomingCalendar and isFromPushOrDeepLink are plain fields read when that collector
 * runs, so they need setting before categoryUrl changes. onClickStartOver clears stored and
 * in-memory zip state and records an analytics event.
 */
package app.ui.content.listingheader

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.resources.R
import address.impl.AddressBookApi
import app.cart.model.AddToCartRequest
import app.cart.model.AnalyticsEvent as AnalyticsEvent3
import app.cart.model.AnalyticsParam
import app.cart.model.getBrandFromUrl
import app.cart.model.getProductBrandTypeFromBrand
import app.cart.model.LocationTime
import app.zipcode.ZipCodeDetail
import app.zipcode.ZipCodeStatus
import app.pricing.location.LocationTypeProvider
import com.example.app.core.domain.login.LoginRepository
import app.support.AddressUtils
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.ApplicationStateDataManager
import app.support.getIsLoggedInStateFlow
import app.support.mapState
import app.support.orDefault
import app.ui.content.ContentViewModel
import app.ui.location.SimpleLocationSelectorController
import app.strings.jbf6758ac
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListingHeaderViewModel : ContentViewModel(), KoinComponent {

    /**
     * Dependencies are resolved through Koin's inject delegate, so each is looked up on first
     * access rather than at construction.
     */
    private val loginRepository: LoginRepository by inject()
    private val getLocationTypeUseCase: LocationTypeProvider by inject()
    private val resources: Resources by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val addressRepository: AddressBookApi by inject()

    val zipCodeController = SimpleLocationSelectorController(viewModelScope)
    val hasZipSearch = MutableStateFlow(true)

    /**
     * Seeded once from the "zipcode" preference; it is later changed only by the zipCode mapping,
     * resetZipCodeState and onClickStartOver.
     */
    private val zipcodeFromPreference = MutableStateFlow(sharedPreferences.getString("zipcode", null))

    // Falls back to the stored zipcode when no valid zipcode is available
    val zipCode = zipCodeController.lastValidZipCode.mapState {
        var zip = it
        if (zip.isNullOrBlank()) {
            zip = sharedPreferences.getString("zipcode", null)
            // A blank controller zip falls back to the preference, which is kept if non-blank or
            // when opened from a push or deep link; otherwise all zip state is reset. For example,
            // a null last valid zip with "12345" stored emits "12345" and copies it into
            // zipcodeFromPreference.
            if (zip.isNullOrBlank().not() || isFromPushOrDeepLink) {
                zipcodeFromPreference.value = zip
            } else {
                resetZipCodeState()
            }
        }
        zip
    }

    /**
     * Derived from isValid; the controller's zipCode, its API-running flag and the preference
     * value are read as current snapshots inside the mapping.
     */
    val zipCodeDetail = zipCodeController.isValid.mapState {
        val zipPresent = zipCodeController.zipCode.value.isNullOrBlank().not()
        val sameZipAsFromPrefs = zipCodeController.zipCode.value?.equals(zipcodeFromPreference.value, true).orDefault()
        val showValidationInProgress = zipCodeController.isZipCodeApiRunning.value && !it
        // Counts as valid when the controller says so, when nothing is entered, or when the
        // entered zip equals the stored one ignoring case, e.g. "ab1" against "AB1".
        val isValid = it || !zipPresent || sameZipAsFromPrefs

        // Running is checked first, so a validation in flight that has not yet succeeded shows
        // VALIDATION_RUNNING even where the empty or stored-zip shortcut would count as valid.
        val status = when {
            showValidationInProgress -> {
                ZipCodeStatus.VALIDATION_RUNNING
            }

            isValid -> {
                ZipCodeStatus.VALID
            }

            else -> {
                ZipCodeStatus.INVALID
            }
        }

        // A blank zip is passed on as null.
        ZipCodeDetail(
            zipCodeController.zipCode.value.takeUnless { it.isNullOrBlank() },
            status
        )
    }

    /**
     * True when the last entered zip has a valid length and the controller reports it valid, or
     * whenever a stored preference zip exists; it starts as false.
     */
    val isZipcodeValid = combine(
        zipCodeController.lastEnteredZipCode,
        zipCodeController.isValid,
        zipcodeFromPreference
    ) { zip, isValid, zipPref ->
        (zip?.let { AddressUtils.isZipcodeLengthValid(it) }.orDefault() && isValid)
                || !zipPref.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isCelebrationApp = AppFlavor.isCelebrationApp()
    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    val selectedLocationType = MutableStateFlow<String?>(null)
    /**
     * Null means no type list; checkValidZipCodeLocationType skips its type check only in that
     * case.
     */
    var allLocationTypes: List<String>? = emptyList()

    val recipientAddressInvalidErrorMessage = MutableStateFlow<String?>(null)

    var rcpId: String? = null
    val isFromUpcomingCalendar = MutableStateFlow(false)
    var isFromPushOrDeepLink = false
    val categoryUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Shown only when guidedNav, inherited from ContentViewModel, is true after orDefault and zip
     * search is enabled.
     */
    val isShowGiftFinder = combine(hasZipSearch, guidedNav) { zipSearch, show ->
        show.orDefault() && zipSearch
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * isCelebrationApp is fixed when the view model is built, so only image and gift finder
     * changes re-emit.
     */
    val isShowTitleDescSpace = combine(imageUrl, isShowGiftFinder) { imgUrl, hasGiftFinder ->
        isCelebrationApp || imgUrl.isNullOrEmpty() || hasGiftFinder
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)



    init {
        viewModelScope.launch {
                launch {
                    // Every non-empty URL reruns the type lookup and selection; null or empty URLs
                    // are ignored.
                    categoryUrl.collect { url ->
                        if (url.isNullOrEmpty().not()) {
                            //Get Location Types once category url is available
                            val brand = getProductBrandTypeFromBrand(getBrandFromUrl(url!!))
                            allLocationTypes = getLocationTypeUseCase.getLocationTypes(brand)

                            //Set deliver to ZipCode
                            if (isFromUpcomingCalendar.value.not()) {
                                val recipient = ApplicationStateDataManager.getInstance().recipient
                                if (recipient?.locationType != null) {
                                    selectedLocationType.value = recipient.locationType
                                } else {
                                    setDefaultLocationType()
                                }
                            } else {
                                if (rcpId.isNullOrEmpty().not()) {
                                    // Finds the contact by rcpId in the cached address book
                                    // response, then its default address entry; if any step finds
                                    // nothing, no selection is made.
                                    addressRepository.addressBookResponse.value?.apply {
                                        this.contactList?.find {
                                            it.rcpId == rcpId
                                        }?.apply {
                                            addresses?.find { it.addressBookEntryId == defaultAddressBookEntry }?.let { addressBookEntry ->
                                                checkValidZipCodeLocationType(AddressUtils.toRecipient(addressBookEntry))
                                            }
                                        }
                                    }
                                } else {
                                    // Without rcpId, a push or deep link revalidates the current
                                    // zip and selects a type as in the non-calendar path; other
                                    // calendar entries leave the selection unchanged.
                                    if (isFromPushOrDeepLink)  {
                                        zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(
                                            zipCode = zipCodeController.zipCode.value)
                                        val recipient = ApplicationStateDataManager.getInstance().recipient
                                        if (recipient?.locationType != null) {
                                            selectedLocationType.value = recipient.locationType
                                        } else {
                                            setDefaultLocationType()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                launch {
                    // A non-blank zip clears the invalid flag; a null or blank one is handed to
                    // the controller's validation.
                    zipCodeController.zipCode.collect {
                        if (it.isNullOrBlank().not()) {
                            zipCodeController.isInvalid.value = false
                        } else {
                            zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(
                                zipCode = it)
                        }
                    }
                }
        }
    }

    /**
     * Unlike onClickStartOver, this leaves the stored preference and the selected location type
     * untouched.
     */
    private fun resetZipCodeState() {
        zipcodeFromPreference.value = null
        if (zipCodeController.validationResult.value == null) {
            zipCodeController.validationResult.value = setDefaultZipcodeValidationResponse()
        }
        zipCodeController.lastEnteredZipCode.value = null
        zipCodeController.zipCode.value = null
        zipCodeController.validationResult.value = null
    }

    /**
     * Leaves the selection as is when the list is null; an empty list sets it to null.
     */
    private fun setDefaultLocationType() {
        allLocationTypes?.let {
            selectedLocationType.value =
                it.firstOrNull()
        }
    }

    /**
     * Built from empty strings, a value from jbf6758ac.k304859ae and a null last argument.
     */
    private fun setDefaultZipcodeValidationResponse(): LocationTime {
        return LocationTime("",
            jbf6758ac.k304859ae("10158"), "","", "", null)
    }

    /**
     * A null recipient is ignored. A missing zip or a location type absent from allLocationTypes,
     * with a null type checked as "", sets an error message; otherwise the normalized zip is
     * validated, the type selected and the recipient stored globally.
     */
    fun checkValidZipCodeLocationType(recipient: AddToCartRequest.Recipient?) {
        if (recipient != null) {
            if (recipient.zipCode.isNullOrEmpty().not()) {
                if (allLocationTypes != null && !allLocationTypes!!.contains(recipient.locationType?:"")) {
                    recipientAddressInvalidErrorMessage.value = resources.getString(R.string.invalid_location_type_on_plp)
                } else {
                    zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(
                        zipCode = AddressUtils.normalizeZipCode(recipient.zipCode)
                    )
                    selectedLocationType.value = recipient.locationType
                    ApplicationStateDataManager.getInstance().recipient = recipient
                }
            } else {
                recipientAddressInvalidErrorMessage.value =
                    resources.getString(R.string.missing_zipcode_message)

            }
        }
    }

    /**
     * Clears the selection, the preference both in memory and on disk, the controller values and
     * the global recipient.
     */
    fun onClickStartOver() {
        selectedLocationType.value = null
        zipcodeFromPreference.value = null
        sharedPreferences.edit().remove("zipcode").apply()
        if (zipCodeController.validationResult.value == null) {
            zipCodeController.validationResult.value = setDefaultZipcodeValidationResponse()
        }
        zipCodeController.lastEnteredZipCode.value = null
        zipCodeController.zipCode.value = null
        zipCodeController.validationResult.value = null
        // Runs after the clearing, so it reselects the first loaded location type when a list is
        // present.
        setDefaultLocationType()
        ApplicationStateDataManager.getInstance().recipient = null

        // Records a CTA click with the guided navigation click value as its parameter.
        val map = bundleOf(AnalyticsParam.PARAM.value to AnalyticsEvent3.GNAV_CTA_CLICK.value)
        analyticsTracker.trackEvent(AnalyticsEvent3.CTA_CLICK, map)
    }
}
