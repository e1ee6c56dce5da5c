/*
 * Describes the JSON body of a delivery request: a required delivery date, a nested recipient
 * address, change flags, and optional message and tracking strings. Serialization names come from
 * the JsonProperty annotations rather than the Kotlin property names, and Keep stops the shrinker
 * from removing or renaming these classes.
 */
package app.delivery.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "address" fills recipientDetail. deliveryDate, recipientDetail and fieldChanges
 * have no defaults, so any code constructing this class must supply them.
 */
@Keep
data class DeliveryRequest(
    @JsonProperty("message")
    val message: String? = null,
    @JsonProperty("deliveryDate")
    val deliveryDate: String,
    @JsonProperty("address")
    val recipientDetail: RecipientDetail,
    @JsonProperty("timestamp")
    val timestamp: String? = null,
    @JsonProperty("correlationId")
    val correlationId: String? = null,
    @JsonProperty("channel")
    val channel: String? = null,
    @JsonProperty("sequenceNumber")
    val sequenceNumber: String? = null,
    @JsonProperty("recipientSeqNumber")
    val recipientSeqNumber: String? = null,
    @JsonProperty("fieldChanges")
    val fieldChanges: FieldChanges

) {
    /**
     * Each flag marks whether that part of the delivery changed. None has a default.
     */
    @Keep
    data class FieldChanges(
        @JsonProperty("recipientAddress")
        val recipientAddress: Boolean,
        @JsonProperty("deliveryDate")
        val deliveryDate: Boolean,
        @JsonProperty("cardMessage")
        val cardMessage: Boolean
    )

    /**
     * Only lines two and three of the address, and company, are nullable with defaults. All other
     * fields must be given.
     */
    @Keep
    data class RecipientDetail(
        @JsonProperty("addressLine1")
        val addressLine1: String,
        @JsonProperty("addressLine2")
        val addressLine2: String? = null,
        @JsonProperty("addressLine3")
        val addressLine3: String? = null,
        @JsonProperty("cityName")
        val cityName: String,
        @JsonProperty("state")
        val state: String,
        @JsonProperty("zipCode")
        val zipCode: String,
        @JsonProperty("firstName")
        val firstName: String,
        @JsonProperty("lastName")
        val lastName: String,
        @JsonProperty("company")
        val company: String? = null,
        @JsonProperty("locationType")
        val locationType: String,
        @JsonProperty("phoneNumber")
        val phoneNumber: String
    )
}
