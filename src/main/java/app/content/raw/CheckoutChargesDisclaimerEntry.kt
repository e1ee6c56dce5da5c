/*
 * A checkout disclaimer: uid, title, and the charges read from the JSON key checkout_charges,
 * which default to an empty list.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CheckoutChargesDisclaimerEntry(val uid: String,
    @param:JsonProperty("checkout_charges") val checkoutCharges: List<CheckoutCharge>? = emptyList(),
    val title: String)
