/*
 * Models a dynamic pricing request body as immutable data classes whose fields are mapped to JSON
 * keys by @JsonProperty. A request holds a list of products, each with a part number and
 * name/value attributes, plus optional name/value variants. Every class overrides toString, and
 * some separators come from StringLookup.
 */
package billing.sku.pricing

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SubscriptionDynamicPricingRequest(
    @JsonProperty("enterpriseId") val enterpriseId: String? = null,
    @JsonProperty("products") val products: List<PricingProduct> = emptyList(),
    @JsonProperty("variants") val variants: List<PricingVariant>? = null,
    @JsonProperty("anonymousId") val anonymousId: String? = null,
    @JsonProperty("primaryBrand") val primaryBrand: String? = null,
) {

    /**
     * Plain string concatenation prints null fields as "null"; the text between products and
     * variants comes from StringLookup, so the output depends on that lookup.
     */
    override fun toString(): String =
        "SubscriptionDynamicPricingRequest(enterpriseId=" + enterpriseId + ", products=" + products +
            StringLookup.lookup("8429") + variants + ", anonymousId=" + anonymousId +
            ", primaryBrand=" + primaryBrand + ")"

    /**
     * Unlike the outer request, both fields here have no defaults and are non-null.
     */
    @Keep
    data class PricingProduct(
        @JsonProperty("partNumber") val partNumber: String,
        @JsonProperty("attributes") val attributes: List<ProductAttribute>,
    ) {

        override fun toString(): String =
            StringLookup.lookup("8375") + partNumber + ", attributes=" + attributes + ")"

        @Keep
        data class ProductAttribute(
            @JsonProperty("name") val name: String,
            @JsonProperty("value") val value: String,
        ) {

            override fun toString(): String = "Attribute(name=" + name + ", value=" + value + ")"
        }
    }


    @Keep
    data class PricingVariant(
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("value") val value: String? = null,
    ) {

        /**
         * Either nullable field prints as "null" when absent.
         */
        override fun toString(): String =
            "Variant(name=" + name + StringLookup.lookup("8385") + value + ")"
    }

}
