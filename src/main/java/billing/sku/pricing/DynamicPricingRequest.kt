/*
 * Builds a JSON pricing request from ids, a brand, optional products and optional variants, with
 * nested types that give each list its element shape.
 */
package billing.sku.pricing

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DynamicPricingRequest(
    @JsonProperty("enterpriseId")
    val enterpriseId: String? = null,
    @JsonProperty("products")
    val products: List<Product>? = null,
    @JsonProperty("variants")
    val variants: List<Variant>? = null,
    @JsonProperty("anonymousId")
    val anonymousId: String? = null,
    @JsonProperty("primaryBrand")
    val primaryBrand: String? = null,
) {
    /**
     * Each product requires a partNumber, while its attributes list may be null.
     */
    @Keep
    data class Product(
        @JsonProperty("partNumber")
        val partNumber: String,
        @JsonProperty("attributes")
        val attributes: List<Attribute>? = null,
    ) {
        /**
         * Unlike a Variant, an attribute requires both its name and its value.
         */
        @Keep
        data class Attribute(
            @JsonProperty("name")
            val name: String,
            @JsonProperty("value")
            val value: String,
        )
    }

    /**
     * Both fields default to null, so a variant may have no name or value.
     */
    @Keep
    data class Variant(
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("value")
        val value: String? = null,
    )
}
