/*
 * Runs a Venmo checkout through Braintree and reports progress on paymentState, starting at
 * CheckoutStarted. initVenmoClient must run first with a non-null fragment, because it assigns the
 * lateinit client that both the availability check and tokenization read. Tokenization results
 * arrive through the listener as CheckoutComplete or CheckoutError.
 */
package payment.venmo

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient
import com.braintreepayments.api.VenmoListener
import com.braintreepayments.api.VenmoPaymentMethodUsage
import com.braintreepayments.api.VenmoRequest
import app.resources.R
import app.account.api.impl.braintree.BraintreeClientFactory
import app.cart.model.PaymentMethod
import payment.state.CheckoutEvent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VenmoPaymentViewModel : VenmoPaymentContract, KoinComponent {
    companion object {
        const val TAG = "VenmoPaymentViewModel"
    }

    /**
     * Assigned only in initVenmoClient. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var venmoClient: VenmoClient

    override val paymentState = MutableStateFlow<CheckoutEvent>(CheckoutEvent.CheckoutStarted)

    private val appContext: Context by inject()

    private val resources: Resources by inject()

    /**
     * The nonce's string form serves as the billing token, and the full nonce travels with the
     * event.
     */
    private fun publishVenmoNonce(venmoAccountNonce: VenmoAccountNonce) {
        val authToken = venmoAccountNonce.string
        val checkoutComplete = CheckoutEvent.CheckoutComplete(
            billingToken = authToken,
            paymentMethodNonce = venmoAccountNonce,
        )
        paymentState.value = checkoutComplete
    }

    private val venmoListener: VenmoListener =
        object : VenmoListener {
            override fun onVenmoFailure(error: Exception) {
                // A null exception message becomes an empty string, so the error event's message
                // is never null.
                paymentState.value = CheckoutEvent.CheckoutError(
                    message = error.message ?: "",
                )
            }

            override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
                publishVenmoNonce(venmoAccountNonce)
            }
        }

    override fun initVenmoClient(fragment: Fragment?) {
        // A null fragment skips setup without any event, leaving venmoClient unassigned.
        fragment?.let {
            val braintreeClient =
                BraintreeClientFactory.createBraintreeClient(
                    context = appContext,
                    paymentMethod = PaymentMethod.VENMO.value,
                )
            venmoClient =
                VenmoClient(
                    it,
                    braintreeClient,
                ).apply { setListener(venmoListener) }
        }
    }

    override fun isVenmoAppAvailable() {
        // Emits only when app switch is unavailable. Otherwise paymentState is left unchanged.
        if (!venmoClient.isVenmoAppSwitchAvailable(appContext)) {
            paymentState.value = CheckoutEvent.PaymentAppNotInstalled(PaymentMethod.VENMO)
        }
    }

    override fun tokenizeVenmoAccount(fragment: Fragment?) {
        // Does nothing if the fragment is null or has no activity.
        fragment?.activity?.let {
            val venmoRequest =
                VenmoRequest(VenmoPaymentMethodUsage.MULTI_USE).apply {
                    setProfileId(resources.getString(R.string.venmo_profile_id))
                    // Asks for a multi-use Venmo payment method without vaulting it, using the
                    // profile ID from string resources.
                    setShouldVault(false)
                }
            venmoClient.tokenizeVenmoAccount(it, venmoRequest)
        }
    }
}
