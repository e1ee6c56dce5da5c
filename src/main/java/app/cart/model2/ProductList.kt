/*
 * Models a JSON product listing: ProductList wraps an optional list of Product, and each Product
 * holds optional price rules and a list of Price entries. Every property is nullable, with an
 * empty-string, 0.0 or null default, and @Keep with @JsonProperty keeps the classes and their JSON
 * names fixed.
 */
package app.cart.model2

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
class ProductList(
    @JsonProperty("products") val products: List<Product>? = null
) {
    @Keep
    data class Product(
        @JsonProperty("partNumber") val partNumber: String? = "",
        @JsonProperty("brand") val brand: String? = "",
        @JsonProperty("availabilityIndicator") val availabilityIndicator: String? = "",
        @JsonProperty("priceRules") val priceRules: List<String>? = null,
        @JsonProperty("prices") val prices: List<Price>? = null
    ) {
        /**
         * The text between partNumber and brand comes from lookup 8234.
         */
        override fun toString(): String =
            "Product(partNumber=$partNumber${StringLookup.lookupStringFlagged("8234")}$brand" +
                ", availabilityIndicator=$availabilityIndicator, priceRules=$priceRules, prices=$prices)"

        @Keep
        data class Price(
            @JsonProperty("skuPartNumber") val skuPartNumber: String? = "",
            @JsonProperty("type") val type: String? = "",
            @JsonProperty("value") val value: Double? = 0.0,
            @JsonProperty("display") val display: Double? = 0.0,
            @JsonProperty("adjustment") val adjustment: Double? = 0.0
        ) {
            /**
             * The text between type and value comes from lookup 8212.
             */
            override fun toString(): String =
                "Price(skuPartNumber=$skuPartNumber, type=$type${StringLookup.lookupStringFlagged("8212")}$value" +
                    ", display=$display, adjustment=$adjustment)"
        }
    }
}
