/*
 * Holds one delivery option's message and summary modal. When productMessage is not supplied, its
 * Kotlin default comes from StringLookup instead of null.
 */
package product.delivery.details

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ProductDeliveryMessageDetail(
  @JsonProperty("product_message")
  val productMessage: String? = StringLookup.lookupStringFlagged("8746"),
  @JsonProperty("summary_modal")
  val summaryModal: SummaryModal? = null,
)
