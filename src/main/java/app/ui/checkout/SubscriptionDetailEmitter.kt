package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

/**
 * Triggers the subscription checkout legal detail fetch when subscription detail is to be shown.
 */
class SubscriptionDetailEmitter(
    private val fragment: CheckoutScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val showDetail = value
        // False does nothing; every true value starts a new legal detail fetch.
        if (showDetail) {
            fragment.subscriptionViewModel.fetchSubscriptionCheckoutLegalDetail()
        }
    }
}
