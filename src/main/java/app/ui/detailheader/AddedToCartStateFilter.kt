/*
 * Passes the flag through unless the add-on state is ADDED_TO_CART_WITH_BUTTON, which forces
 * false.
 */
package app.ui.detailheader

import app.cart.model.PassportAddOnState

internal class AddedToCartStateFilter : suspend (Boolean, PassportAddOnState) -> Boolean {
    override suspend fun invoke(
        flag: Boolean,
        state: PassportAddOnState,
    ): Boolean = flag && state != PassportAddOnState.ADDED_TO_CART_WITH_BUTTON
}
