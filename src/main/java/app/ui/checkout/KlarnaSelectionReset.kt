package app.ui.checkout

import app.cart.model.PaymentMethod as PaymentMethod2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resets the selected payment method to credit card when the Klarna payment option
 * is not available and Klarna was selected.
 */
class KlarnaSelectionReset(
    private val fragment: CheckoutScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val showKlarna = value
        // Acts only when Klarna is hidden while still selected; showing Klarna again never
        // reselects it.
        if (!showKlarna && fragment.paymentInfoViewModel.paymentMethodSelected.value == PaymentMethod2.KLARNA) {
            fragment.paymentInfoViewModel.resetKlarna(false)
            // Credit card becomes the selection only after the Klarna state is reset.
            fragment.paymentInfoViewModel.paymentMethodSelected.value = PaymentMethod2.CREDIT_CARD
        }
    }
}
