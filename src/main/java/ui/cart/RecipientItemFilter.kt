/*
 * Flattens every recipient's cart items into one list, drops passport line items, and sorts the
 * rest oldest first.
 */
package ui.cart

import app.cart.model.CartModels
import app.cart.model.ItemCategory

internal object RecipientItemFilter : Function1<List<CartModels.Recipient>, List<CartModels.CartItem2>> {

  override fun invoke(recipients: List<CartModels.Recipient>): List<CartModels.CartItem2> {
    return recipients
      .flatMap { it.cartItems.toList() }
      // Passport line items are left out of the list.
      .filter {
        val lineItemType = it.itemInfo.lineItemType
        lineItemType != ItemCategory.PASSPORT.lineItemType
      }
      .sortedWith(DateCreatedComparator())
  }
}
