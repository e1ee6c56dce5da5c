/*
 * Declares the Venmo checkout steps, with each outcome published as a CheckoutEvent on
 * paymentState.
 */
package payment.venmo

import androidx.fragment.app.Fragment
import payment.state.CheckoutEvent
import kotlinx.coroutines.flow.MutableStateFlow

interface VenmoPaymentContract {
    val paymentState: MutableStateFlow<CheckoutEvent>

    fun initVenmoClient(fragment: Fragment?)

    fun isVenmoAppAvailable()

    fun tokenizeVenmoAccount(fragment: Fragment?)
}
