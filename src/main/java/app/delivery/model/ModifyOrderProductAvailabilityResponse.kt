/*
 * Reads the JSON productAvailable flag into a Boolean, defaulting to false.
 */
package app.delivery.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ModifyOrderProductAvailabilityResponse(

    @JsonProperty("productAvailable")
    val isProductAvailable: Boolean = false

)
