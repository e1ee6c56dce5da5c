/*
 * Acts as a response callback that reacts only to cart-invalid errors. It passes the view model's
 * event bus, checkout repository and quick-pay flag to handleInvalidCart and ignores every other
 * response.
 */
package app.ui.deliverydetails

import app.cart.model.GenericApiResponse
import app.network.isCartInvalidError
import app.support.handleInvalidCart

class CartInvalidHandler(private val viewModel: DeliveryDetailsViewModel) : (GenericApiResponse) -> Unit {
    override fun invoke(response: GenericApiResponse) {
        if (response.isCartInvalidError()) {
            handleInvalidCart(eventBus = viewModel.eventBus, checkoutRepository = viewModel.checkoutRepository, isQuickPayCheckout = viewModel.isQuickPayCheckout)
        }
    }
}
