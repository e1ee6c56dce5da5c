/*
 * Handles an API response: when isCartInvalidError flags it as a cart-invalid error, it calls
 * handleCartInvalid. Any other response, null included, is ignored.
 */
package app.ui.deliverydetails

import app.cart.model.GenericApiResponse
import app.network.isCartInvalidError
import app.support.handleCartInvalid

internal class CartInvalidHandlerC(private val viewModel: DeliveryDetailsViewModel) : (GenericApiResponse?) -> Unit {
    override fun invoke(response: GenericApiResponse?) {
        // The event bus, repository and quick-pay flag are read from the view model on each call,
        // so their current values are used.
        if (isCartInvalidError(response)) {
            // The first parameter keeps its default value
            handleCartInvalid(
                eventBus = viewModel.eventBus,
                checkoutRepository = viewModel.checkoutRepository,
                isQuickPayCheckout = viewModel.isQuickPayCheckout
            )
        }
    }
}
