/*
 * Describes a paged subscription listing query for one customer, with the JSON property names
 * fixed by annotation.
 */
package app.subscription.listing

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming the class, so reflection still finds it.
 */
@Keep
data class SubscriptionListingRequest(
    @JsonProperty("customerId") val customerId: String,
    @JsonProperty("page") val page: Int = 0,
    @JsonProperty("nextPage") val nextPage: Int = 0,
    @JsonProperty("size") val size: Int,
    @JsonProperty("status") val status: List<String>
) {
    /**
     * The label text before the status comes from StringLookup.
     */
    override fun toString(): String {
        return "SubscriptionListingRequest(customerId=$customerId, page=$page, nextPage=$nextPage, size=$size" + StringLookup.lookup("8596") + "$status)"
    }
}
