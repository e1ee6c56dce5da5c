/*
 * Groups a price rules string with display and value doubles, all nullable and defaulting to null,
 * and carries no Jackson annotations.
 */
package app.cart.model2

import app.strings.StringLookup

data class GreetingCardDisplayInformation(
    val priceRules: String? = null,
    val display: Double? = null,
    val value: Double? = null
) {
    override fun toString(): String {
        return "GreetingCardDisplayInformation(" +
                "priceRules=" + this.priceRules +
                ", display=" + this.display +
                StringLookup.lookup("8012") + this.value + ")"
    }
}
