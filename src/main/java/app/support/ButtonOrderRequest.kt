package app.support

import app.strings.StringLookup
import com.usebutton.merchant.Order
import xe.c_2

/**
 * Every field is a nullable var defaulting to null, so an instance can start empty and be filled
 * in later.
 */
data class ButtonOrderRequest(
  @c_2("btn_ref")
  var btnRef: String? = null,
  @c_2("currency")
  var currency: String? = null,
  @c_2("line_items")
  var lineItems: List<Order.LineItem>? = null,
  @c_2("order_id")
  var orderId: String? = null
) {
  override fun toString(): String = "ButtonOrderRequest(btnRef=" + btnRef + ", currency=" +
      currency + ", lineItems=" + lineItems + StringLookup.lookupStringFlagged("11993") + orderId +
      ")"
}
