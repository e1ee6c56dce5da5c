package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body that completes the cart into an order: the buyer's billing address and the card that
 * pays. The payment method is saved on the cart before, so it is not sent again here.
 */
@Keep
data class CompleteCartRequest(
    @JsonProperty("billingAddress")
    val billingAddress: BillingAddress,
    @JsonProperty("payment")
    val payment: Payment? = null
) {
    /** A new card's details, or a saved card's wallet id; the security code either way. */
    @Keep
    data class Payment(
        @JsonProperty("brand")
        val brand: String? = null,
        @JsonProperty("nameOnCreditCard")
        val nameOnCreditCard: String? = null,
        @JsonProperty("accountNumber")
        val accountNumber: String? = null,
        @JsonProperty("expirationMonth")
        val expirationMonth: String? = null,
        @JsonProperty("expirationYear")
        val expirationYear: String? = null,
        @JsonProperty("cvv")
        val cvv: String? = null,
        @JsonProperty("walletId")
        val walletId: String? = null
    )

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
