package app.shell.browser.view.ui.controls.navigation

import app.cart.model.Order

/**
 * The rows of the orders list: an order's header, its products, and the list's loading, empty
 * and load-more rows.
 */
sealed class OrderItemModels {

    open class OrderItem(val order: Order) : OrderItemModels() {
        val orderNumber: String
            get() = order.orderNumber

        override fun equals(other: Any?) = other is OrderItem && other.javaClass == javaClass && other.order == order

        override fun hashCode() = order.hashCode()
    }

    /**
     * The order's products, from the item at productIndex.
     */
    class OrderProductsItem(order: Order, val productIndex: Int) : OrderItem(order) {
        override fun equals(other: Any?) = super.equals(other) && (other as OrderProductsItem).productIndex == productIndex

        override fun hashCode() = 31 * super.hashCode() + productIndex
    }

    object ShimmerItem : OrderItemModels()

    object Placeholder : OrderItemModels()

    object EmptyItem : OrderItemModels()

    object LoadingItem : OrderItemModels()

    object LoadMoreItem : OrderItemModels()
}
