/*
 * Wraps a non-null product collection as a bridge payload for the "component" name. The products
 * go out as one comma-joined "products" parameter, and instances are compared by the collection.
 */
package payload

import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload
import checkout.Product

public class MultiComponentEnabledProductsSetPayload(
  public val products: Collection<Product>
) : BridgePayload {
  public override val componentName: String = "component"

  /**
   * Joins each product's value with commas, so values x and y give "x,y". An empty collection
   * gives "", never null.
   */
  public override val parameters: Map<String, String?>
    get() = mapOf("products" to products.joinToString(",") { product -> product.value })

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MultiComponentEnabledProductsSetPayload) {
      return false
    }
    // Uses the collection's own equals, so a list and a set holding the same products need not be
    // equal.
    if (products != other.products) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return products.hashCode()
  }

  public override fun toString(): String {
    return "MultiComponentEnabledProductsSetPayload(products=" + products + ")"
  }
}
