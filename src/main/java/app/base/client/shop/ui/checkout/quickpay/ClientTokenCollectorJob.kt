/*
 * Feeds the payment view model's clientToken flow into BillingResultCollector, suspending while
 * that collection runs.
 */
package app.base.client.shop.ui.checkout.quickpay

internal class ClientTokenCollectorJob(private val fragment: QuickPayCheckoutFragment) {
    suspend fun collectClientToken(): Unit =
        fragment.getPaymentInfoViewModel().clientToken.collect(BillingResultCollector(fragment))
}
