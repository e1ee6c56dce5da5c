/*
 * For every cart snapshot, resets the view model's delivery time results and then requests fresh
 * data for each eligible cart item, so earlier results are dropped first.
 */
package app.ui.deliverydetails

import app.cart.model.CartModels
import kotlinx.coroutines.flow.FlowCollector

class DtwResponseCollector(private val viewModel: DeliveryDetailsViewModel) : FlowCollector<CartModels?> {

    override suspend fun emit(value: CartModels?) {
        // The reset runs before the null checks, so a null cart or null recipients still empties
        // the list.
        if (viewModel.dtwResponseList.value.isNotEmpty()) {
            viewModel.dtwResponseList.value = emptyList()
        }
        value?.recipients?.let { recipients ->
            val cartItems = recipients.fold(listOf<CartModels.CartItem2>()) { acc, recipient ->
                acc + recipient.cartItems
            }
            // Delivery time data is only fetched for items that are not PMall products
            cartItems.forEach { cartItem ->
                if (!cartItem.isPMallProduct) {
                    viewModel.fetchDeliveryTimeData(cartItem)
                }
            }
        }
    }
}
