package app.ui.checkout

import app.cart.model.PaymentMethod as PaymentMethod2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resets the selected payment method to credit card when the Venmo payment option
 * is not available and Venmo was selected.
 */
class VenmoSelectionReset(
    private val fragment: CheckoutScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val showVenmo = value
        // Acts only when Venmo is hidden while still selected; showing Venmo again never reselects
        // it.
        if (!showVenmo && fragment.paymentInfoViewModel.paymentMethodSelected.value == PaymentMethod2.VENMO) {
            fragment.paymentInfoViewModel.resetVenmo(false)
            // Credit card becomes the selection only after the Venmo state is reset.
            fragment.paymentInfoViewModel.paymentMethodSelected.value = PaymentMethod2.CREDIT_CARD
        }
    }
}
