/*
 * Orders cart items oldest dateCreated first; compareValues ranks a null date before any non-null
 * one.
 */
package ui.cart

import app.cart.model.CartModels

internal class DateCreatedComparator : Comparator<CartModels.CartItem2> {

  override fun compare(o1: CartModels.CartItem2, o2: CartModels.CartItem2): Int {
    return compareValues(o1.dateCreated, o2.dateCreated)
  }
}
