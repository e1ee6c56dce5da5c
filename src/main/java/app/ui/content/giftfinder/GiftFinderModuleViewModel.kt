/*
 * Backs the gift finder module. It combines a zip code, typed in or taken from a contact, with a
 * chosen occasion to decide whether the find-gifts button is enabled. It then navigates to product
 * listing with that occasion's URL and code. On creation, when the saved page key is "home", it
 * collects home blocks and passes the first gift finder section's content to initialize, which
 * stores the occasions and picks a default. The selected occasion starts from shared preferences,
 * and analytics events are sent for contact, occasion, zip and find-gifts clicks.
 */
package app.ui.content.giftfinder

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.broadcast.PreferencesReader
import app.home.HomeRepository
import app.cart.model.AddToCartRequest
import app.cart.model.AnalyticsEvent
import app.cart.model.ContentSection
import app.cart.model.GiftFinderOccasion
import app.cart.model.LocationType
import app.cart.model.ProductContent
import app.cart.model.AnalyticsParam as TrackingParam
import com.example.app.core.domain.login.LoginRepository
import app.strings.StringLookup
import app.support.AddressUtils
import app.support.AnalyticsTracker
import app.support.ApplicationStateDataManager
import app.support.EventStream
import app.support.SingleLiveEvent
import app.support.events.navigateTo
import app.support.getIsLoggedInStateFlow
import app.ui.content.ContentViewModel
import app.ui.location.SimpleLocationSelectorController
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GiftFinderModuleViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val resources: Resources by inject()
    private val loginRepository: LoginRepository by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Set to true once a contact's zip code passes the checks in checkZipCodeAndLocationType.
     */
    val isZipcodeClearIconVisible = SingleLiveEvent<Boolean>()

    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    val zipCodeController = SimpleLocationSelectorController(viewModelScope)
    val errorMessage = MutableStateFlow<String?>(null)

    // This stores the list of occasions

    val occasionList = MutableStateFlow<List<GiftFinderOccasion>?>(null)
    /**
     * Seeded from shared preferences under OCCASION_TYPE so an earlier choice carries over;
     * initialize replaces it only while it is still null.
     */
    val selectedOccasionType = MutableStateFlow(
        PreferencesReader.getString(
            sharedPreferences,
            OCCASION_TYPE,
            null
        )
    ) // Nullable in case no occasion has been selected by the user
    val showInvalidZipcodeError = MutableStateFlow<Boolean>(false)

    /**
     * True only when the controller reports the zip valid and not in error, the zip is non-empty
     * and passes AddressUtils.zipcodeIsValid, and an occasion is selected; for example, a valid
     * zip with a null occasion gives false. Reads false until a combined value arrives while
     * subscribed.
     */
    val isFindGiftsButtonEnable = combine(
        zipCodeController.zipCode,
        zipCodeController.isValid,
        zipCodeController.isErrorOrInvalid,
        selectedOccasionType
    ) { zipCode, isValid, isErrorOrInvalid, occasionType: String? ->
        (isValid && !isErrorOrInvalid && !zipCode.isNullOrEmpty() && AddressUtils.zipcodeIsValid(zipCode) && !occasionType.isNullOrEmpty())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    private val homePageContentRepository: HomeRepository by inject()

    init {
        viewModelScope.launch {
            // With no page key, or any key other than "home", nothing is loaded here and
            // initialize has to be called directly.
            val pageKey = savedStateHandle.get<String>(StringLookup.lookup("10108")) ?: return@launch
            if (pageKey != "home") return@launch
            // Runs initialize again on every emission of home blocks; when no gift finder section
            // exists, null content is passed.
            homePageContentRepository.homeBlocks.collect { homeBlocks ->
                val giftFinderBlock = homeBlocks.filterIsInstance<ContentSection.GiftFinder>().firstOrNull()
                initialize(giftFinderBlock?.content)
            }
        }
    }

    /**
     * A null recipient is ignored. A missing zip, or a PO box or APO/FPO location type, sets an
     * error message and stops. Only otherwise is the zip formatted, validated through the
     * controller, stored as the app-wide recipient and tracked. A null location type is compared
     * as an empty string, so it passes.
     */
    fun checkZipCodeAndLocationType(recipient: AddToCartRequest.Recipient?) {
        recipient ?: return
        if (recipient.zipCode.isNullOrEmpty()) {
            errorMessage.value = resources.getString(R.string.missing_zipcode_message)
        } else if (listOf(LocationType.PO_BOX.value, LocationType.APO_OR_FPO.value).contains(recipient.locationType ?: "")) {
            errorMessage.value = resources.getString(R.string.invalid_location_type_on_18F_home)
        } else {
            isZipcodeClearIconVisible.value = true
            val zipcode = AddressUtils.formatZipCode(recipient.zipCode)
            showInvalidZipcodeError.value = false
            zipCodeController.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = zipcode)
            ApplicationStateDataManager.getInstance().recipient = recipient
            trackContactClickEvent(zipcode)
        }
    }

    /**
     * Content goes to onUpdateContent even when null; occasions are stored only when present, and
     * an existing selection is kept over the first occasion's name.
     */
    fun initialize(content: ProductContent?) {
        onUpdateContent(content)
        content?.run {
            occasions?.let {
                occasionList.value = it // Store occasionList everytime it is updated
                selectedOccasionType.value = selectedOccasionType.value ?: it.firstOrNull()?.optionName
            }
        }
    }

    fun onClickFindGifts() {
        trackFindGiftsClick()
        // Matches on option name; if nothing matches, the bundle carries a null category URL and a
        // null occasion code.
        val occasion = occasionList.value?.find { (it.optionName == selectedOccasionType.value) }
        val keys = bundleOf("categoryUrl" to occasion?.optionValue, "occasionCode" to occasion?.code)
        eventBus.navigateTo(R.id.screen_product_listing, keys)
    }

    /**
     * Updates the selection in memory and persists it with apply, which writes in the background;
     * a null choice is written too.
     */
    fun setSelectedOccasionType(occasionType: String?) {
        selectedOccasionType.value = occasionType
        sharedPreferences.edit().run {
            putString(StringLookup.lookup("10129"), occasionType)
            apply()
        }
    }

    /**
     * Receives the already formatted zip code when called from checkZipCodeAndLocationType.
     */
    fun trackContactClickEvent(zipcode: String) {
        analyticsTracker.trackEvent(AnalyticsEvent.HP_GF_CONTACTS_CLICK, bundleOf(TrackingParam.CONTACT.value to zipcode))
    }

    fun trackOccasionClickEvent(occasionType: String) {
        analyticsTracker.trackEvent(AnalyticsEvent.HP_GF_OCCASION_CLICK, bundleOf(TrackingParam.HP_GF_OCCASION_CLICK.value to occasionType))
    }

    fun trackZipcodeClickEvent(zipcode: String) {
        analyticsTracker.trackEvent(AnalyticsEvent.HP_ZIP_CLICK, bundleOf(TrackingParam.ZIP_CODE.value to zipcode))
    }

    private fun trackFindGiftsClick() {
        analyticsTracker.trackEvent(AnalyticsEvent.HP_FIND_GIFTS_CLICK)
    }

    companion object {
        private const val OCCASION_TYPE = "occasion_type"
    }
}
