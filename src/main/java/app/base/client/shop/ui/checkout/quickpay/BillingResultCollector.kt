package app.base.client.shop.ui.checkout.quickpay

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a received client token to the fragment; results without a token are ignored.
 */
internal class BillingResultCollector(private val fragment: QuickPayCheckoutFragment) : FlowCollector<Pair<Boolean?, String?>?> {
    override suspend fun emit(value: Pair<Boolean?, String?>?): Unit {
        if (value?.second == null) return
        // A null first flag counts as false; only emissions carrying a token reach here.
        return fragment.createPayPalClient(value.first == true, value.second ?: "")
    }
}
