/*
 * Request body for checking product availability on a modified order. Two Jackson names differ
 * from the Kotlin ones: locationTypeId is sent as locationType and promoCode as promCode.
 */
package app.delivery.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

data class ModifyOrderProductAvailabilityRequest(
    @JsonProperty("zipCode") val zipCode: String,
    @JsonProperty("productSku") val productSku: String,
    @JsonProperty("locationType") val locationTypeId: Int,
    @JsonProperty("brandId") val brandId: String,
    @JsonProperty("deliveryDate") val deliveryDate: String,
    @JsonProperty("promCode") val promoCode: String? = null
) {
    /**
     * promoCode is the only optional field. The label text before locationTypeId comes from
     * StringLookup rather than a literal.
     */
    override fun toString() = "ModifyOrderProductAvailabilityRequest(zipCode=$zipCode, productSku=$productSku" +
            StringLookup.lookupStringFlagged("8786") +
            "$locationTypeId, brandId=$brandId, deliveryDate=$deliveryDate, promoCode=$promoCode)"
}
