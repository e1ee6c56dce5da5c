package app.base.client.shop.ui.checkout.quickpay

import com.braintreepayments.api.PayPalAccountNonce as PayPalNonce
import kotlinx.coroutines.flow.FlowCollector

internal class PayPalNonceCollector(private val fragment: QuickPayCheckoutFragment) : FlowCollector<PayPalNonce?> {
    override suspend fun emit(value: PayPalNonce?): Unit {
        // Null emissions are dropped, so the handler runs only for an actual nonce.
        value ?: return
        // The nonce itself is not passed on; its arrival only triggers the view model
        return fragment.getPaymentInfoViewModel().handlePayPalNonce()
    }
}
