/*
 * Wraps the JSON entries list of brand content details, and toString puts a string from
 * StringLookup in front of the list.
 */
package product.delivery.details

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ProductBrandEntries(
  @JsonProperty("entries")
  val entries: List<ProductBrandContentDetails>? = null
) {
  override fun toString(): String {
    return "${StringLookup.lookupStringFlagged("8759")}$entries)"
  }
}
