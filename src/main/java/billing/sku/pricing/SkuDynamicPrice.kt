/*
 * Models one SKU's dynamic price entry as read from JSON, with value, display, adjustment and
 * total amounts and an optional list of charges.
 */
package billing.sku.pricing

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SkuDynamicPrice(@JsonProperty("skuPartNumber") val skuPartNumber: String?,
                                    @JsonProperty("type") val type: String?,
                                    @JsonProperty("value") val value: Double? = null,
                                    @JsonProperty("display") val display: Double? = null,
                                    @JsonProperty("adjustment") val adjustment: Double? = null,
                                    @JsonProperty("total") val total: Double? = null,
                                    @JsonProperty("displayCharges") val displayCharges: Boolean = false,
                                    @JsonProperty("charges") val charges: List<DynamicCharge>? = null)
