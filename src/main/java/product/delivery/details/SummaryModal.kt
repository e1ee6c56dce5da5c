/*
 * Models a summary modal that Jackson parses from JSON, with JsonProperty mapping each snake_case
 * key to its property. Every field defaults to null, so an absent key leaves its field null.
 * SummaryLabel holds one row's key and its optional overrides.
 */
package product.delivery.details

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SummaryModal(
  @JsonProperty("header_copy") val headerCopy: String? = null,
  @JsonProperty("summary_labels") val summaryLabels: List<SummaryLabel>? = null,
  @JsonProperty("total_label") val totalLabel: String? = null,
  @JsonProperty("muted_copy") val mutedCopy: String? = null
) {

  /**
   * One segment comes from StringLookup.get rather than from a literal.
   */
  override fun toString(): String =
      "SummaryModal(headerCopy=" + headerCopy + ", summaryLabels=" + summaryLabels +
          StringLookup.get("8791") + totalLabel + ", mutedCopy=" + mutedCopy + ")"

  @Keep
  data class SummaryLabel(
    @JsonProperty("label_key") val labelKey: String? = null,
    @JsonProperty("label_override") val labelOverride: String? = null,
    @JsonProperty("value_override") val valueOverride: String? = null,
  )
}
