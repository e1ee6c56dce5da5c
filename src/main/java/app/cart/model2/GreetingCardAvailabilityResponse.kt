/*
 * Carries a greeting card availability result whose constructor parameters Jackson binds by their
 * JsonProperty names; productPrice alone is nullable and has no default.
 */
package app.cart.model2

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GreetingCardAvailabilityResponse(
    @param:JsonProperty(value="brandCode") val brandCode: String = "",
    @param:JsonProperty(value="available") val available: Boolean = false,
    @param:JsonProperty(value="productPrice") val productPrice: Double?,
    @param:JsonProperty(value="productCode") val productCode: String = ""
) {
    override fun toString(): String {
        // One separator is fetched from StringLookup by key rather than written inline.
        return "GreetingCardAvailabilityResponse(" +
                "brandCode=" + this.brandCode +
                StringLookup.lookup("7997") + this.available +
                ", productPrice=" + this.productPrice +
                ", productCode=" + this.productCode + ")"
    }
}
