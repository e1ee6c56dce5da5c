/*
 * One row of an order summary; price defaults to zero, discount flag false.
 */
package app.cart.model

data class OrderSummaryItem(
    val name: String,
    val amount: String,
    val price: Double = 0.0,
    val isDiscount: Boolean = false
)
