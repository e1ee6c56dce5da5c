/*
 * Passes each emitted billing-details value to a fresh OrderDetailsBillingCollector, which hands
 * it to the fragment to display.
 */
package app.ui.orderdetails

import app.cart.model.OrderDetailEntry
import kotlinx.coroutines.flow.FlowCollector

internal class OrderBillingFlowCollector(private val fragment: OrderDetailsScreenFragment) : FlowCollector<OrderDetailEntry.BillingDetails> {
    override suspend fun emit(value: OrderDetailEntry.BillingDetails) {
        OrderDetailsBillingCollector(fragment).forwardBillingDetails(fragment, value)
    }
}
