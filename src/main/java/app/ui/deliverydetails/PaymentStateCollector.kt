/*
 * Handles checkout events from the view model's payment state flow by turning the loading flag off
 * and passing the event to the fragment's showPaymentCheckout.
 */
package app.ui.deliverydetails

import kotlinx.coroutines.flow.FlowCollector
import payment.state.CheckoutEvent

internal class PaymentStateCollector(
    private val fragment: PaymentInformationFragment
) : FlowCollector<CheckoutEvent> {
    override suspend fun emit(value: CheckoutEvent) {
        // Only CheckoutError and PaymentAppNotInstalled are handled; any other event kind is
        // ignored.
        when (value) {
            is CheckoutEvent.CheckoutError -> {
                // Loading is reset before the check, so it turns off even when
                // isErrorMessageShownByUser is set and nothing is shown.
                fragment.accessViewModel().isLoading.value = false
                // handle checkout error
                if (!value.isErrorMessageShownByUser) {
                    fragment.showPaymentCheckout(value)


                }
            }
            is CheckoutEvent.PaymentAppNotInstalled -> {
                fragment.accessViewModel().isLoading.value = false
                if (!value.isErrorMessageShownByUser) {
                    fragment.showPaymentCheckout(value)
                }
            }
            else -> {
            }
        }
    }
}
