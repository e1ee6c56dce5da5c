/*
 * Starts PayPal checkout on each true value from the flow; false values do nothing.
 */
package app.base.client.shop.ui.checkout.quickpay

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateOnValidCollector(private val fragment: QuickPayCheckoutFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean): Unit {
        if (value) fragment.startPayPalCheckout()
    }
}
