package app.address.ui

import android.content.res.Resources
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
class RecipientAddressViewModel : AddressFormViewModel() {
    private val resources: Resources by inject()
    private val loginRepository: LoginRepository by inject()

    val boxHullNumber = ValidatedField.create(viewModelScope, Validator.required(R.string.label_delivery_detail_box_or_hull_number_lowercase))

    private val shipAllGifts = MutableStateFlow(false)
    private val useAsBillingAddress = MutableStateFlow(false)
    fun isShipAllGifts(): MutableStateFlow<Boolean> = shipAllGifts
    fun isUseAsBillingAddress(): MutableStateFlow<Boolean> = useAsBillingAddress

    /** Shown when the cart holds more than one gift. */
    val isShowShipAllGiftsToThisAddress = MutableStateFlow(false)
    val isShowSelectAddressFromAddressBookOption = MutableStateFlow(true)

    var isFromSubscriptionScreen = false
    var isOnlyAddAddressInContactBook = false
    var isQuickPayCheckout = false

    /** US addresses outside military mail pick a state, Canadian ones a province. */
    val isShowStateField: StateFlow<Boolean> = combine(countryDetail, showApoFpoState) { country, isApoFpo ->
        !isApoFpo && (country == null || country.name.isUS())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val isShowProvinceField: StateFlow<Boolean> = countryDetail.mapState { it?.name.isCanada() }

    val addressBookButtonText = MutableStateFlow<String?>(resources.getString(R.string.label_delivery_detail_select_address_book))

    init {
        viewModelScope.launch {
            loginRepository.getIsLoggedInStateFlow(viewModelScope).collect { isLoggedIn ->
                addressBookButtonText.value = resources.getString(
                    if (isLoggedIn) R.string.label_delivery_detail_select_address_book
                    else R.string.label_delivery_detail_login_to_access_address_book,
                )
            }
        }
    }
}
