package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body that completes the cart into an order: the buyer's billing address. The payment method
 * is saved on the cart before, so it is not sent again here.
 */
@Keep
data class CompleteCartRequest(
    @JsonProperty("billingAddress")
    val billingAddress: BillingAddress
) {
    @Keep
    data class BillingAddress(
        @JsonProperty("firstName")
        val firstName: String? = null,
        @JsonProperty("lastName")
        val lastName: String? = null,
        @JsonProperty("email")
        val email: String? = null,
        @JsonProperty("phoneNumber")
        val phoneNumber: String? = null,
        @JsonProperty("address1")
        val address1: String? = null,
        @JsonProperty("address2")
        val address2: String? = null,
        @JsonProperty("city")
        val city: String? = null,
        @JsonProperty("state")
        val state: String? = null,
        @JsonProperty("zipCode")
        val zipCode: String? = null,
        @JsonProperty("country")
        val country: String? = null
    )
}
