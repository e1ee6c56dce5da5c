/*
 * Turns each recipient list into its total cart item count for the wrapped collector: recipients
 * with 2 and 3 items emit 5, and an empty list emits 0.
 */
package app.ui.deliverydetails

import app.cart.model.CartModels
import kotlinx.coroutines.flow.FlowCollector

class CartCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<CartModels.Recipient>> {
    override suspend fun emit(value: List<CartModels.Recipient>) {
        collector.emit(value.fold(0) { acc, recipient -> acc + recipient.cartItems.size })
    }
}
