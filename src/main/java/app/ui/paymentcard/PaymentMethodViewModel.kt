/*
 * Serves the payment methods screen. The billing address and card list flows are read straight
 * from the cart repository, and the empty and full address views are mapped from them. The two
 * load calls share one runner that needs a signed-in contact id, toggles isLoading and turns
 * failures into errorMessage. Navigation to the billing address and card forms goes out through
 * the event stream.
 */
package app.ui.paymentcard

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.model.SavedBillingAddressResponse
import app.cart.model.SavedWalletResponse
import app.main.helpers.events.NavigationHelper
import app.network.ApiErrorHandler
import app.resources.R
import app.support.AppFlavor
import app.support.EventStream
import app.support.mapState
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account's payment methods screen: the signed-in user's saved card billing address and saved
 * cards, read through the cart repository, and the ways to the billing address and card forms.
 */
class PaymentMethodViewModel : ViewModel(), KoinComponent {
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val eventBus: EventStream by inject()

    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableLiveData("")
    val billingAddress: StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry?> =
        checkoutRepository.cardBillingAddress
    /**
     * True before any address has loaded, as well as when the repository holds none.
     */
    val isEmptyBillingAddress: StateFlow<Boolean> = billingAddress.mapState { it == null }
    val fullAddress: StateFlow<String> = billingAddress.mapState { it?.getFullAddress().orEmpty() }
    val paymentTypes: StateFlow<List<SavedWalletResponse.WalletDetails>> =
        checkoutRepository.savedWallet.mapState { it.orEmpty() }
    /**
     * Unlike the mapped flows, this is set only by loadPaymentTypes: it stays false until cards
     * are fetched, then is true for a null or empty result.
     */
    val isEmptyPaymentTypes = MutableStateFlow(false)
    val isCelebrationApp: Boolean = AppFlavor.isCelebrationApp()

    fun loadBillingAddress() = load { checkoutRepository.getSavedBillingAddress(it) }

    fun loadPaymentTypes() = load { isEmptyPaymentTypes.value = checkoutRepository.getSavedCards(it).isNullOrEmpty() }

    private fun load(block: suspend (contactId: String) -> Unit) {
        // Without a contact id nothing launches, so isLoading stays false and no error is shown.
        val contactId = loginRepository.contactId ?: return
        viewModelScope.launch {
            isLoading.value = true
            try {
                block(contactId)
            } catch (e: Exception) {
                errorMessage.value = ApiErrorHandler.handleError(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun goToBillingAddressForm(isEdit: Boolean) = NavigationHelper.navigateToScreen(
        eventBus, R.id.screen_billing_address, bundleOf("isEditMode" to isEdit)
    )

    /**
     * The card form always opens in add mode, unlike the billing address form, which takes isEdit.
     */
    fun goToPaymentMethodForm() = NavigationHelper.navigateToScreen(
        eventBus, R.id.screen_update_payment_method, bundleOf("isEditMode" to false)
    )
}
