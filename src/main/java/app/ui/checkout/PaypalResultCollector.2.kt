/*
 * Applies the same check as PayPalBillingAddressCollector: a false result opens the PayPal billing
 * address dialog and resets the validity value.
 */
package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

class PaypalResultCollector(private val fragment: CheckoutScreenFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and true pass through with no effect.
        if (value != null && !value) {
            CheckoutScreenFragment.checkoutDelegateOf(fragment).showPaypalBillingAddressDialog()
            // Clearing the value to null keeps a stored false from showing the dialog twice.
            CheckoutScreenFragment.paymentInfoViewModelOf(
                fragment
            ).isValidBillingAddressFromPaypalAccountNonce.value = null
        }
    }
}
