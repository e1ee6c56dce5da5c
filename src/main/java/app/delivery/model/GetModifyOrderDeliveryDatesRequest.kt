/*
 * Request body for looking up delivery dates when an order is modified, serialized by Jackson
 * under the names given in each JsonProperty. Every field is an optional string that defaults to
 * null, so a partly filled request still builds and serializes. Keep stops the class from being
 * removed or renamed by code shrinking.
 */
package app.delivery.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class GetModifyOrderDeliveryDatesRequest(
    @JsonProperty("intOrderNumber") val intOrderNumber: String? = null,
    @JsonProperty("brandCode") val brandCode: String? = null,
    @JsonProperty("productSku") val productSku: String? = null,
    @JsonProperty("locationType") val locationType: String? = null,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("zipCode") val zipCode: String? = null,
    @JsonProperty("startDate") val startDate: String? = null,
    @JsonProperty("itemQuantity") val itemQuantity: String? = null,
    @JsonProperty("customerType") val customerType: String? = null,
    @JsonProperty("channel") val channel: String? = null
) {
    /**
     * The text is built by hand rather than by the data class default. The pieces just before
     * state and before customerType come from StringLookup instead of literals, so the output
     * depends on what those lookups return.
     */
    override fun toString() = "GetModifyOrderDeliveryDatesRequest(intOrderNumber=$intOrderNumber, brandCode=$brandCode, " +
            "productSku=$productSku, locationType=$locationType" + StringLookup.lookupStringFlagged("8563") +
            "$state, country=$country, zipCode=$zipCode, " +
            "startDate=$startDate, itemQuantity=$itemQuantity" + StringLookup.lookupStringFlagged("8564") +
            "$customerType, channel=$channel)"
}
