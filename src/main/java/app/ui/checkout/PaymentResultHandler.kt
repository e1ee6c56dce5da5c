/*
 * Reacts to checkout events from the payment state flow. On a completed checkout it clears
 * loading, stores any returned payment method nonce in the Venmo nonce flow, and then refreshes
 * the payment buttons for the selected method. All other event types are ignored.
 */
package app.ui.checkout

import com.braintreepayments.api.PaymentMethodNonce
import app.cart.model.PaymentMethod as PaymentMethod2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import payment.state.CheckoutEvent

/**
 * Handles payment result events from the payment state flow.
 */
class PaymentResultHandler(private val fragment: CheckoutScreenFragment) : FlowCollector<CheckoutEvent> {

    override suspend fun emit(value: CheckoutEvent) {
        if (value is CheckoutEvent.CheckoutComplete) {
            fragment.paymentInfoViewModel.isLoading.value = false

            val paymentMethodNonceResult = value.paymentMethodNonce
            // Only a PaymentMethodNonce is stored; any other result keeps the previous nonce.
            if (paymentMethodNonceResult is PaymentMethodNonce) {
                @Suppress("UNCHECKED_CAST")
                (fragment.paymentInfoViewModel.venmoAccountNonce as MutableStateFlow<PaymentMethodNonce?>).value =
                    paymentMethodNonceResult
            }

            // This runs last, after loading is cleared and any nonce is stored.
            fragment.updatePaymentButtons(fragment.paymentInfoViewModel.paymentMethodSelected.value as PaymentMethod2)
        }
    }
}
