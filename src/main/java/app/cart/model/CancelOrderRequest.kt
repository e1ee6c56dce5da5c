/*
 * Holds the data for an order cancellation request. Jackson writes the email field under the JSON
 * key ti_email, and the last three fields default to null.
 */
package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.ResourceStrings

@Keep
data class CancelOrderRequest(
        val orderNumber: String,
        @JsonProperty("ti_email")
        val email: String,
        val intOrderNumber: String? = null,
        val user: String?= null,
        val reason: String? = null
) {
    /**
     * A missing nullable field prints as the text null.
     */
    override fun toString(): String = "CancelOrderRequest(orderNumber=" + orderNumber + ResourceStrings.lookup("7827") + email +
            ", intOrderNumber=" + intOrderNumber + ", user=" + user + ", reason=" + reason + ")"
}
