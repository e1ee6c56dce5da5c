package app.ui.address

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.CountryCode
import app.cart.model.LocationType
import app.delivery.model.RecipientDetails
import app.resources.R
import app.support.Validator
import app.support.isCanada
import app.support.isUS
import app.support.mapState
import app.ui.location.ValidatedField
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

    val showOrganization = MutableStateFlow(false)
    val showApoFpoState = MutableStateFlow(false)
    val isCountryIsUSAOrCanada: StateFlow<Boolean> = countryCode.mapState { isUS(it) || isCanada(it) }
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
    }
}
