package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cart.model.SearchAddressResponse
import kotlinx.coroutines.flow.MutableStateFlow

class AddressViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val searchAddressResponse = MutableStateFlow<SearchAddressResponse?>(null)
    val enteredAddress = MutableStateFlow<String?>(null)

    // Result of the address verification. It either confirms the current address or selects a suggested one
    val verifyAddressCallback = MutableStateFlow<AddressVerifyResult?>(null)

    /**
     * Values are restored from the saved-state keys "searchAddressResponse" and "enteredAddress";
     * a missing key leaves its flow at null.
     */
    init {
        searchAddressResponse.value = savedStateHandle["searchAddressResponse"]
        enteredAddress.value = savedStateHandle["enteredAddress"]
    }
}
