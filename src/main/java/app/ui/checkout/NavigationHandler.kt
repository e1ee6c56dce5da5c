package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the navigation flag and, when navigation happened, resets validations and resubmits the order.
 */
class NavigationHandler(private val fragment: CheckoutScreenFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isNavigate = value
        // Cleared on every value, so a true is acted on only once; false never submits.
        fragment.loginScreenViewModel.navigatedToNextScreen.value = false

        if (isNavigate) {
            fragment.paymentInfoViewModel.resetValidations()
            fragment.checkoutViewModel.submitOrder(true, true)
        }
    }
}
