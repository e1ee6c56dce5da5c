/*
 * Passes each emitted product list to a fresh OrderDetailsProductsCollector, which hands it to the
 * fragment to show.
 */
package app.ui.orderdetails

import app.cart.model.OrderDetailEntry
import kotlinx.coroutines.flow.FlowCollector

internal class OrderProductsFlowCollector(private val fragment: OrderDetailsScreenFragment) : FlowCollector<List<OrderDetailEntry.Order>> {
    override suspend fun emit(value: List<OrderDetailEntry.Order>) {
        OrderDetailsProductsCollector(fragment).forwardProductDetails(fragment, value)
    }
}
