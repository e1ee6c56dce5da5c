package app.shell.browser.view.domain.order

import app.cart.model.Order
import order.api.OrderApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One page of the customer's order history; a failed load reaches the collector as its exception. */
class GetOrdersUseCase(private val orderRepository: OrderApi) {

    fun getOrders(page: Int): Flow<List<Order>> = flow {
        emit(orderRepository.loadOrderHistory(page))
    }
}
