/*
 * Holds an order as a request body for Gson, mapping each var to a snake_case JSON key. Line items
 * reuse Order.LineItem from the Button merchant library, and every field starts null so callers
 * can fill it in piece by piece.
 */
package app.support

import app.strings.StringLookup
import com.usebutton.merchant.Order
import com.google.gson.annotations.SerializedName

data class ButtonOrderRequest(
  @SerializedName("btn_ref")
  var btnRef: String? = null,
  @SerializedName("currency")
  var currency: String? = null,
  @SerializedName("line_items")
  var lineItems: List<Order.LineItem>? = null,
  @SerializedName("order_id")
  var orderId: String? = null
) {
  override fun toString(): String = "ButtonOrderRequest(btnRef=" + btnRef + ", currency=" +
      currency + ", lineItems=" + lineItems + StringLookup.lookupStringFlagged("11993") + orderId +
      ")"
}
