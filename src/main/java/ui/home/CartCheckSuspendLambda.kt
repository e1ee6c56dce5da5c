package ui.home

import app.cart.model.CartModels

internal class CartCheckSuspendLambda(
    private val viewModel: HomeScreenViewModel
) : suspend () -> Unit? {

  // Loads the cart and marks the cart call as done when a cart came back.
  public override suspend fun invoke(): Unit? {
    val cart: CartModels? = viewModel.checkoutRepository.getCart()
    // A null cart returns null instead of Unit and leaves the cart-called flag unchanged.
    return if (cart != null) {
      viewModel.isGetCartAPICalled = true
      Unit
    } else {
      null
    }
  }
}
