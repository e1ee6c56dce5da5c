/*
 * Maps one JSON charge object to an optional label and an optional string amount.
 */
package billing.sku.pricing

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DynamicCharge(
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("amount")
    val amount: String? = null,
)
