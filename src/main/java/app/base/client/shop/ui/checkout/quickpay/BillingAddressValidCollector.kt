/*
 * Shows the PayPal billing address dialog when a validity result is false, then sets that result
 * back to null in the payment view model.
 */
package app.base.client.shop.ui.checkout.quickpay

import kotlinx.coroutines.flow.FlowCollector

internal class BillingAddressValidCollector(private val fragment: QuickPayCheckoutFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?): Unit {
        // Null means no result yet; true needs no action.
        value ?: return
        if (!value) {
            with(fragment) {
                getCheckoutDelegate().showPaypalBillingAddressDialog()
                getPaymentInfoViewModel().isValidBillingAddressFromPaypalAccountNonce.value = null
            }
        }
    }
}
