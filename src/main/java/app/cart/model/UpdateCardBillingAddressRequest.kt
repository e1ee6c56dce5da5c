package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The billing address of a saved card, under the names that the address book keeps it
 * (SavedBillingAddressResponse.AddressBookResult.AddressBookEntry).
 */
@Keep
data class UpdateCardBillingAddressRequest(
    @JsonProperty("firstName")
    val firstName: String? = null,
    @JsonProperty("lastName")
    val lastName: String? = null,
    @JsonProperty("addressLineOne")
    val addressLineOne: String? = null,
    @JsonProperty("addressLineTwo")
    val addressLineTwo: String? = null,
    @JsonProperty("city")
    val city: String? = null,
    @JsonProperty("state")
    val stateProvince: String? = null,
    @JsonProperty("zip")
    val postalCode: String? = null,
    @JsonProperty("country")
    val country: String? = null,
    @JsonProperty("phoneNumber")
    val phoneNumber: String? = null,
    @JsonProperty("email")
    val emailAddress: String? = null,
    @JsonProperty("isBillingAddress")
    val isBillingAddress: Boolean = true
)
