/*
 * Declares order history as a read-only state flow beside a mutable page count, paged history
 * loaders that also return the loaded orders, a history reset, a nullable order detail lookup by
 * order number and zip codes, and cancellation wrapped in a result.
 */
package order.api

import app.cart.model.CancelOrderRequest
import app.cart.model.CancelOrderResponse
import app.cart.model.Order
import app.cart.model.OrderDetailEntry
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface OrderApi {
    val orderHistory: StateFlow<List<Order>>

    val totalPages: MutableStateFlow<Int>

    suspend fun loadOrderHistory(currentPage: Int): List<Order>

    suspend fun loadOrderHistoryWithoutCombiningOrders(currentPage: Int): List<Order>
    fun resetOrderHistory()

    suspend fun loadOrderDetails(
        orderNumber: String,
        recipientsZipCode: String?,
        billingZipCode: String?
    ): OrderDetailEntry?

    suspend fun cancelOrder(request: CancelOrderRequest): ApiResult<CancelOrderResponse>
}
