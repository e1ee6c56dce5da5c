package com.shop.mobile.app.ui.checkout.cart

/** Updates the passport section each time a passport is added. */
internal suspend fun CartScreenFragment.observePassportAdded() {
    // Never returns while the flow is active; cancelling the caller stops it.
    viewModelOf().passportAdded.collect { cartItem ->
        onPassportAdded(cartItem)
    }
}

private fun CartScreenFragment.onPassportAdded(cartItem: app.cart.model.CartModels.CartItem2) {
    updatePassport(cartItem)
}
