/*
 * Holds the fields used to look up one order; orderNumber is required, while user, email and both
 * zip codes may be null.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
data class GetOrderDetailsRequest(
    val user: String?,
    val orderNumber: String,
    val email: String?,
    val recipientZipCode: String?,
    val billingZipCode: String?,
) {
    override fun toString(): String {
        // The text between the user value and orderNumber comes from ResourceStrings key 8228
        // rather than a literal label.
        return "GetOrderDetailsRequest" + "(" +
                "user=$user${ResourceStrings.lookupStringFlagged("8228")}$orderNumber, " +
                "email=$email, " +
                "recipientZipCode=$recipientZipCode, " +
                "billingZipCode=$billingZipCode" +
                ")"
    }
}
