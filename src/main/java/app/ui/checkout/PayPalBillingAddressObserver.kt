/*
 * Subscribes a PayPalBillingAddressCollector to the payment view model's PayPal billing address
 * validity flow and suspends during collection.
 */
package app.ui.checkout

class PayPalBillingAddressObserver(private val fragment: CheckoutScreenFragment) {

    suspend fun collect() {
        CheckoutScreenFragment.paymentInfoViewModelOf(fragment)
            .isValidBillingAddressFromPaypalAccountNonce.collect(PayPalBillingAddressCollector(fragment))
    }
}
