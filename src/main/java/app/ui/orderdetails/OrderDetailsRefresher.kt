package app.ui.orderdetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emission triggers a reload, whatever its value. Login state is read on each emit, not at
 * construction.
 */
internal class OrderDetailsRefresher<T>(
    private val fragment: OrderDetailsScreenFragment,
    private val orderNumber: String,
    private val recipientsZipCode: String,
    private val billingZipCode: String,
) : FlowCollector<Boolean> {
    // Logged-in accounts load by order number alone; guests also pass the zip codes.
    override suspend fun emit(value: Boolean) {
        if (fragment.loginViewModelOf().isAccountLoggedIn) {
            fragment.viewModelOf().loadOrderDetails(orderNumber)
        } else {
            fragment.viewModelOf().loadOrderDetails(orderNumber, recipientsZipCode, billingZipCode, true)
        }
    }
}
