/*
 * Shows the order's product list: run collects the orders flow through OrderProductsFlowCollector,
 * which calls forwardProductDetails for each emitted list.
 */
package app.ui.orderdetails

import app.cart.model.OrderDetailEntry

internal class OrderDetailsProductsCollector(private val fragment: OrderDetailsScreenFragment) {
    suspend fun run() {
        fragment.viewModelOf().orders.collect(OrderProductsFlowCollector(fragment))
    }

    private suspend fun updateProductDetails(fragment: OrderDetailsScreenFragment, list: List<OrderDetailEntry.Order>) {
        fragment.showProductDetailsList(list)
    }

    /**
     * Uses the fragment argument, not the constructor's, to show the list.
     */
    suspend fun forwardProductDetails(fragment: OrderDetailsScreenFragment, list: List<OrderDetailEntry.Order>) {
        updateProductDetails(fragment, list)
    }
}
