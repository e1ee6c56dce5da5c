/*
 * Models a greeting card catalog of products and variants read from JSON, with nested Product and
 * Variant types bound through JsonProperty names; both lists are nullable, products defaulting to
 * empty and variants to null.
 */
package app.cart.model2

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GreetingCardCatalog(
    @param:JsonProperty(value="products")
val products: List<Product>? = listOf(),
    @param:JsonProperty(value="variants")
val variants: List<GreetingCardCatalog.Variant>? = null
) {
    override fun toString(): String {
        // The opening text before products comes from StringLookup by key.
        return StringLookup.lookup("8187") + this.products + ", variants=" + this.variants + ")"
    }
    @Keep
    data class Product(@param:JsonProperty(value="partNumber") val partNumber: String? = "")
    @Keep
    data class Variant(
        @param:JsonProperty(value="name")  val name: String? = "",
        @param:JsonProperty(value="value")  val value: String? = ""
    ) {

        override fun toString(): String {
            return "Variant(" +
                    "name=" + this.name +
                    ", value=" + this.value + StringLookup.lookup("8057")
        }
    }
}
