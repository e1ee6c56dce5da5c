/*
 * Reacts to each selected payment method: during payment review it refreshes the payment buttons
 * and the disclaimer, then it sets the Klarna flag.
 */
package app.ui.checkout

import app.cart.model.PaymentMethod as PaymentMethod2
import app.support.AppFlavor

internal suspend fun CheckoutScreenFragment.collectPaymentMethodSelected() {
    paymentInfoViewModelOf.paymentMethodSelected.collect { method ->
        if (checkoutViewModelOf.isPaymentReviewState.value) {
            updatePaymentButtons(method)
            updateDisclaimerText()
        }
        // This is recomputed on every emission, so choosing another method, or running outside the
        // flowers app, resets the flag to false.
        checkoutViewModelOf.isKlarnaPayment.value = AppFlavor.isFlowersApp() && method == PaymentMethod2.KLARNA
    }
}
