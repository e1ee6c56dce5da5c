/*
 * Collects the payment view model's billing address validity flow with
 * BillingAddressValidCollector, suspending while that collection runs.
 */
package app.base.client.shop.ui.checkout.quickpay

internal class BillingAddressValidCollectorJob(private val fragment: QuickPayCheckoutFragment) {
    suspend fun collectBillingAddressValid(): Unit =
        fragment.getPaymentInfoViewModel().isValidBillingAddressFromPaypalAccountNonce.collect(BillingAddressValidCollector(fragment))
}
