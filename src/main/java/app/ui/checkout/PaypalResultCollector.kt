/*
 * For each non-null PayPal result, finishes the PayPal checkout through the payment view model,
 * which reports field errors to the fragment. The nonce itself is not passed on.
 */
package app.ui.checkout

import com.braintreepayments.api.PayPalAccountNonce as PayPalNonce
import kotlinx.coroutines.flow.FlowCollector

/** Finishes the PayPal checkout once a result arrives. */
internal class PaypalResultCollector(private val f: CheckoutScreenFragment) : FlowCollector<PayPalNonce?> {
    override suspend fun emit(approved: PayPalNonce?) {
        with(f) {
            approved?.let { paymentInfoViewModel.finishCheckOutWithPaypal(FieldErrorCallback(this)) }
        }
    }
}
