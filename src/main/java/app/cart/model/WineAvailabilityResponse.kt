/*
 * Pairs an age-check flag with per-product availability entries; @Keep on both data classes keeps
 * them through code shrinking.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class WineAvailabilityResponse(val ageValid: Boolean, val wineAvailability: List<ProductAvailability> = emptyList()) {

    @Keep
    data class ProductAvailability(val isProductAvailable: Boolean,
                                   val zipCode: String = "",
                                   val productCode: String = ""){
        override fun toString(): String {
            // Prefixes the field values with text fetched from StringLookup under key "7815", then
            // closes with a parenthesis.
            return "${StringLookup.lookup("7815")}$isProductAvailable, zipCode=$zipCode, productCode=$productCode)"
        }
    }

}
