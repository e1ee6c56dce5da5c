package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup

/**
 * Not Parcelable or Serializable, so it cannot go into a Bundle or Intent as is.
 */
@Keep
data class AddPassportToCartRequest(
    val productCode: String,
    val brandCode: String,
    val isRenewal: Boolean
) {
    override fun toString(): String {
        // Part of the text comes from the string table
        return "AddPassportToCartRequest(productCode=" + productCode + ", brandCode=" + brandCode +
            ", isRenewal=" + isRenewal + StringLookup.lookup("7558")
    }
}
