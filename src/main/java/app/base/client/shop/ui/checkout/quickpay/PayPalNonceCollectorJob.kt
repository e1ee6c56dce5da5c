/*
 * Collects payPalAccountNonce from the payment view model through PayPalNonceCollector, suspending
 * while that collection runs.
 */
package app.base.client.shop.ui.checkout.quickpay

internal class PayPalNonceCollectorJob(private val fragment: QuickPayCheckoutFragment) {
    suspend fun collectPayPalNonce(): Unit =
        fragment.getPaymentInfoViewModel().payPalAccountNonce.collect(PayPalNonceCollector(fragment))
}
