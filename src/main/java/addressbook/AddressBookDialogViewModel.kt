/*
 * Backs an address-book picker: the collector started in init flattens each address-book response
 * from the injected address API into one list of addresses, and loadAddressBook calls that API's
 * fetch while driving the loading and error state. Search text narrows allAddresses into
 * addresses, which the dialog shows, and isEmpty follows that visible list. The caller must assign
 * selectedAddressBookEntry before calling verifyAddress or verifyAddressCallback, since both read
 * it. Saving turns an Address into a recipient through the cart repository and, on success, picks
 * the billing recipient.
 */
package addressbook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.kochava.AnalyticsTracker

import app.cart.CartRepository

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.cart.model.CountryCode
import app.cart.model.SearchAddressResponse

import app.network.ApiErrorHandler
import app.network.isCartInvalidError

import app.network.constants.Result as ApiResult

import app.strings.StringLookup

import app.support.AddressUtils
import app.support.AppFlavor
import app.support.EventStream
import app.support.getIsLoggedInStateFlow
import app.support.logMessageWithThrowable
import app.support.orFalse
import app.support.refreshCartState

import address.impl.AddressBookApi

import com.example.app.core.domain.login.LoginRepository

import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddressBookDialogViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(),
    KoinComponent {

    private val eventBus by inject<EventStream>()
    private val addressRepository by inject<AddressBookApi>()
    private val checkoutRepository by inject<CartRepository>()
    private val trackingRepository by inject<AnalyticsTracker>()
    private val loginRepository by inject<LoginRepository>()

    /**
     * Full flattened list from the latest response; addresses holds either this whole list or a
     * filtered subset of it.
     */
    val allAddresses = MutableStateFlow<List<Address>>(emptyList())
    val addresses = MutableStateFlow<List<Address>>(emptyList())

    val isLoading = MutableStateFlow(false)
    val isEmpty = MutableStateFlow(false)
    val isShowSearchIcon = MutableStateFlow(true)
    val errorMessage = MutableLiveData("")

    val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException;
     * verifyAddress, verifyAddressCallback and verifyAddressWithHelper all read it.
     */
    lateinit var selectedAddressBookEntry: Address

    val verifyAddressHelper: VerifyAddressHelper = VerifyAddressHelper(viewModelScope)
    /**
     * Read from the saved state only once; a missing key gives false through orFalse.
     */
    private val isUseAsBillingAddress by lazy {
        savedStateHandle.get<Boolean>("isUseAsBillingAddress").orFalse()
    }
    /**
     * Empty until the caller sets it; the same value goes to saveRecipientAddress and to
     * selectBillingRecipient.
     */
    var cartItemId = ""
    val isQuickPayCheckout: Boolean by lazy {
        savedStateHandle.get<Boolean>(StringLookup.lookupStringFlagged("10411")).orFalse()
    }

    init {
        viewModelScope.launch {
            // Each contact's addresses are copied with that contact's relationship, and addresses
            // without addressLineOne are dropped. Example: a contact with two addresses plus a
            // contact with null addresses gives two entries. A null response or contactList gives
            // an empty list.
            addressRepository.addressBookResponse
                .collect { addressBookResponse ->
                    allAddresses.value = addressBookResponse?.contactList?.let { contacts ->
                        contacts.flatMap { contact ->
                            (contact.addresses ?: emptyList()).map { address ->
                                address.copy(relationship = contact.relationship)
                            }
                        }.filter { address ->
                            address.addressLineOne != null
                        }
                    } ?: emptyList()

                    // Every new response restores the full list, so any active search filter is
                    // discarded.
                    resetAddresses()
                }
        }
    }

    private fun resetAddresses() {
        addresses.value = allAddresses.value
        isEmpty.value = addresses.value.isEmpty()
    }

    private fun selectBillingRecipient(cartItemId: String) {
        // When used as the billing address, the passed cart item id picks the recipient; otherwise
        // the repository supplies the id.
        val selectedCartItemId = if (isUseAsBillingAddress) {
            cartItemId
        } else {
            checkoutRepository.getCartItemIdForBillingAddress()
        }
        // Takes the first recipient owning that cart item. If none matches, or recipients is null,
        // nothing is set.
        checkoutRepository.recipients.value?.firstOrNull { recipient ->
            recipient?.cartItems?.any { cartItem -> cartItem?.cartItemId == selectedCartItemId }.orFalse()
        }?.run {
            checkoutRepository.setRecipientAddressForBilling(this)
        }
    }

    private fun filterAddresses(keyword: String) {
        // Only keywords of three or more characters filter. "ma" shows everything, while "mai"
        // filters; clearing the text also restores the full list.
        if (keyword.length > 2) {
            // Matching is a case-insensitive substring test over the full name, relationship, line
            // one, city and postal code joined with no separators. A keyword can therefore span
            // fields: city "Austin" followed by postal code "78701" matches "tin787".
            val filterValue = allAddresses.value.filter { address ->
                val defaultString = StringLookup.lookupStringFlagged("10305")
                // Missing fields are replaced by the looked-up string before they are joined.
                val addressLineOne = address.addressLineOne ?: defaultString
                val city = address.city ?: defaultString
                val postalCode = address.postalCode ?: defaultString
                "${address.getFullName(true)}${address.formattedRelationship}$addressLineOne$city$postalCode".contains(
                    keyword,
                    ignoreCase = true
                )
            }
                .toList()

            addresses.value = filterValue
            isEmpty.value = addresses.value.isEmpty()
        } else {
            resetAddresses()
        }
    }

    private fun verifyAddressWithHelper(
        selectedAddress: SearchAddressResponse.AddressSuggestion?,
        country: String? = CountryCode.US.value,
        addressBookEntry: (Address) -> Unit
    ) {
       // If the helper yields a null formatted address, addressBookEntry is never called.
       verifyAddressHelper.formatSelectedAddress(selectedAddress, country) { formattedAddress ->
            formattedAddress?.run {
                // Fields not listed here, such as the name and relationship, carry over from the
                // selected entry. The state becomes an acronym for the given country, and the
                // country becomes its three-letter ISO code.
                selectedAddressBookEntry.copy(
                    addressLineOne = streetAddress,
                    addressLineTwo = apartment,
                    city = city,
                    stateProvince = state?.run { AddressUtils.getAcronymKeyByStateProvince(
                        this,
                        country)
                    },
                    postalCode = zipCode,
                    country = CountryCode.getCountryISOCode3(this.country)
                ).run {
                    // The corrected entry is tagged with verification status "V" before it is
                    // handed back.
                    addressBookEntry(this.addAddressVerificationStatus("V"))
                }
            }
        }
    }

    fun onSearchTextChanged(text: CharSequence) {
        filterAddresses(text.toString())
        // The search icon shows only while the field is empty.
        isShowSearchIcon.value = text.isEmpty()
    }

    fun saveSelectedAddressBook(
        addressBookEntry: Address,
        onSuccess: () -> Unit,
    ) {
        viewModelScope.launch {
            // Both result branches clear this flag again.
            isLoading.value = true

            val recipient = AddressUtils.toRecipient(addressBookEntry = addressBookEntry)
            checkoutRepository.saveRecipientAddress(
                cartItemId,
                recipient,
                isSameAsShipping = isUseAsBillingAddress
            ).apply {
                when (this) {
                    is ApiResult.Success -> {
                        isLoading.value = false
                        // onSuccess runs before the billing recipient is chosen. Tracking happens
                        // only when AppFlavor.isFlowersApp() returns true.
                        onSuccess()
                        selectBillingRecipient(cartItemId)
                        if (AppFlavor.isFlowersApp()) {
                            trackingRepository.trackAddShippingAddress()
                        }
                    }

                    is ApiResult.Failure -> {
                        val apiError = error
                        isLoading.value = false
                        // The handler's return value becomes the shown message. Its lambda
                        // refreshes the cart state only when the response is a cart-invalid error.
                        errorMessage.value = ApiErrorHandler.handleError(apiError) { genericApiResponse ->
                            if (genericApiResponse.isCartInvalidError()) {
                                refreshCartState(
                                    eventBus = eventBus,
                                    checkoutRepository = checkoutRepository,
                                    isQuickPayCheckout = isQuickPayCheckout
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadAddressBook() {
        viewModelScope.launch {
            isLoading.value = true
            // Any Exception from the fetch is shown and logged, not rethrown. finally clears
            // loading on both paths.
            try {
                addressRepository.getContactsWithAddressesAndOccasions()
            } catch (exception: Exception) {
                errorMessage.value = ApiErrorHandler.handleError(exception)
                logMessageWithThrowable(
                    tag = TAG,
                    message = "Encountered an error loading the address book",
                    throwable = exception
                )
            } finally {
                isLoading.value = false
            }
        }
    }

    fun verifyAddress(isAddressExactMatch: (Boolean) -> Unit, isApiFailed: (Boolean) -> Unit) {
        // Verification runs on the currently selected entry, so selectedAddressBookEntry must be
        // set first.
        verifyAddressHelper.verifyAddress(selectedAddressBookEntry.addressForVerification(), isAddressExactMatch,isApiFailed)
    }

    fun verifyAddressCallback(callback: AddressVerifyResult?, addressBookEntry: (Address) -> Unit) {
        when (callback) {
            is AddressVerifyResult.ConfirmCurrentAddress -> {
                viewModelScope.launch {
                    // The entry is passed back after a DELAY of 200 ms. Its only change is
                    // verification status "O".
                    delay(DELAY)
                    val address = selectedAddressBookEntry
                        .addAddressVerificationStatus("O")
                    addressBookEntry(address)
                }
            }

            is AddressVerifyResult.SelectAddressFromSuggestion -> {
                // Passes the entry's own country, which overrides the US default of
                // verifyAddressWithHelper.
                verifyAddressWithHelper(
                    callback.selectedAddress,
                    selectedAddressBookEntry.country
                ) { addressBookEntry(it) }
            }

            null -> {
                //Do nothing
            }
        }
    }

    companion object {
        private const val TAG = "AddressBookDialogViewModel"
        const val DELAY = 200L
    }
}
