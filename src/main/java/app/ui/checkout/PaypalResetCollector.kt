/*
 * Switches the payment method from PayPal to credit card when the collected Boolean flow emits
 * false.
 */
package app.ui.checkout

import app.cart.model.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PaypalResetCollector(private val fragment: CheckoutScreenFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values and non-PayPal selections leave everything unchanged.
        if (!value && fragment.paymentInfoViewModel.paymentMethodSelected.value == PaymentMethod.PAYPAL) {
            fragment.paymentInfoViewModel.resetPaypal(false)
            fragment.paymentInfoViewModel.paymentMethodSelected.value = PaymentMethod.CREDIT_CARD
        }
    }
}
