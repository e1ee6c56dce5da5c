package app.support

import app.cart.CartRepository
import app.resources.R
import app.support.events.navigate
import app.support.events.navigateBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * After the server finds that the cart changed under the user: loads the cart again and goes back
 * to it, or out of quick pay, which has no cart screen.
 */
fun handleCartInvalid(
    scope: CoroutineScope = ImmediateMainScope,
    eventBus: EventStream,
    checkoutRepository: CartRepository,
    isQuickPayCheckout: Boolean,
) {
    scope.launch {
        runCatching { checkoutRepository.getCart() }
        if (isQuickPayCheckout) eventBus.navigateBack() else eventBus.navigate(R.id.action_pop_to_cart)
    }
}

fun handleInvalidCart(eventBus: EventStream, checkoutRepository: CartRepository, isQuickPayCheckout: Boolean) =
    handleCartInvalid(eventBus = eventBus, checkoutRepository = checkoutRepository, isQuickPayCheckout = isQuickPayCheckout)

fun refreshCartState(eventBus: EventStream, checkoutRepository: CartRepository, isQuickPayCheckout: Boolean) =
    handleCartInvalid(eventBus = eventBus, checkoutRepository = checkoutRepository, isQuickPayCheckout = isQuickPayCheckout)

fun reloadCart(eventBus: EventStream, cartRepository: CartRepository, isQuickPayCheckout: Boolean) =
    handleCartInvalid(eventBus = eventBus, checkoutRepository = cartRepository, isQuickPayCheckout = isQuickPayCheckout)
