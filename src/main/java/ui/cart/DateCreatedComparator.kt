package ui.cart

import app.cart.model.CartModels

internal class DateCreatedComparator : Comparator<CartModels.CartLineItem> {

  /**
   * Ascending, so the oldest item comes first. If dateCreated is nullable, compareValues puts
   * nulls first.
   */
  override fun compare(o1: CartModels.CartLineItem, o2: CartModels.CartLineItem): Int {
    return compareValues(o1.dateCreated, o2.dateCreated)
  }
}
