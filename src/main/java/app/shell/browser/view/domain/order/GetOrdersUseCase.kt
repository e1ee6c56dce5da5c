package app.shell.browser.view.domain.order

import app.cart.model.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.api.OrderApi

/**
 * One page of the order history, as the orders screen lists it.
 */
class GetOrdersUseCase(private val orderApi: OrderApi) {

    fun getOrders(page: Int): Flow<List<Order>> = flow {
        emit(orderApi.loadOrderHistory(page))
    }
}
