/*
 * Maps a cart item, imported here as CartItemOption, to its Product4, giving null when the item is
 * null.
 */
package app.ui.detailheader

import app.cart.model.CartItem as CartItemOption
import app.cart.model.Product4

private object ProductFromOptionMapper : (CartItemOption?) -> Product4? {
    override operator fun invoke(option: CartItemOption?): Product4? = option?.product
}
