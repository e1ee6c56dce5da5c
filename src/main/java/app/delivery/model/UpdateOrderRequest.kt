/*
 * Holds the JSON body for updating a delivery order: order identifiers, delivery date, card
 * message, channel and optional totals, with the recipient address and a set of change flags
 * nested as two inner classes. Each property is bound to an explicit JSON key through
 * @JsonProperty, so Kotlin names can differ from the wire names.
 */
package app.delivery.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Properties without a default must be supplied when constructing; the nullable ones default to
 * null. The key "address" fills recipientDetailRequest and "fieldChanges" fills
 * fieldChangesRequest.
 */
data class UpdateOrderRequest(
    @JsonProperty("orderId") val orderId: String,
    @JsonProperty("brandId") val brandId: String,
    @JsonProperty("brandOrderId") val brandOrderId: String,
    @JsonProperty("deliveryDate") val deliveryDate: String,
    @JsonProperty("surcharges") val surcharges: Double? = null,
    @JsonProperty("message") val message: String,
    @JsonProperty("address") val recipientDetailRequest: RecipientDetailRequest,
    @JsonProperty("timestamp") val timestamp: String? = null,
    @JsonProperty("correlationId") val correlationId: String? = null,
    @JsonProperty("channel") val channel: String,
    @JsonProperty("sequenceNumber") val sequenceNumber: String? = null,
    @JsonProperty("recipientSeqNumber") val recipientSeqNumber: String? = null,
    @JsonProperty("fieldChanges") val fieldChangesRequest: FieldChangesRequest,
    @JsonProperty("orderTotal") val orderTotal: String? = null,
    @JsonProperty("bcsOrderNumber") val bcsOrderNumber: String? = null,
    @JsonProperty("sourceId") val sourceId: String? = null
) {
    @Keep
    data class RecipientDetailRequest(
        @JsonProperty("firstName") val firstName: String,
        @JsonProperty("lastName") val lastName: String,
        @JsonProperty("locationType") val locationTypeId: String,
        @JsonProperty("company") val company: String? = null,
        @JsonProperty("addressLine1") val addressLine1: String,
        @JsonProperty("addressLine2") val addressLine2: String,
        @JsonProperty("addressLine3") val addressLine3: String,
        @JsonProperty("cityName") val cityName: String,
        @JsonProperty("state") val state: String,
        @JsonProperty("zipCode") val zipCode: String,
        @JsonProperty("country") val country: String,
        @JsonProperty("phoneNumber") val phoneNumber: String
    )

    /**
     * Each flag marks which part of the order the update changes; the JSON keys drop the "is" and
     * "Change" parts of the property names.
     */
    @Keep
    data class FieldChangesRequest(
        @JsonProperty("recipientAddress") val isRecipientAddressChange: Boolean,
        @JsonProperty("deliveryDate") val isDeliveryDateChange: Boolean,
        @JsonProperty("cardMessage") val isCardMessageChange: Boolean,
    )
}
