/*
 * Displays the order's billing details: run collects billingDetails through
 * OrderBillingFlowCollector, which calls forwardBillingDetails for each value.
 */
package app.ui.orderdetails

import app.cart.model.OrderDetailEntry

internal class OrderDetailsBillingCollector(private val fragment: OrderDetailsScreenFragment) {
    suspend fun run() {
        fragment.viewModelOf().billingDetails.collect(OrderBillingFlowCollector(fragment))
    }

    private suspend fun updateBillingDetails(fragment: OrderDetailsScreenFragment, billingDetails: OrderDetailEntry.BillingDetails) {
        fragment.displayBillingDetails(billingDetails)
    }

    /**
     * Uses the fragment argument, not the constructor's, to display the value.
     */
    suspend fun forwardBillingDetails(fragment: OrderDetailsScreenFragment, billingDetails: OrderDetailEntry.BillingDetails) {
        updateBillingDetails(fragment, billingDetails)
    }
}
