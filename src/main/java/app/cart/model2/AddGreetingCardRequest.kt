/*
 * Holds the JSON body for adding a greeting card to a cart item, with each property's JSON name
 * fixed by @JsonProperty and the class kept by @Keep. Every non-null string property defaults to
 * the result of StringLookup.lookupStringFlagged("7953"), and only greetingMessage and priceRules
 * accept null.
 */
package app.cart.model2

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class AddGreetingCardRequest(
    @JsonProperty("cartItemId")      val cartItemId      : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("sku")             val sku             : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("brandCode")       val brandCode       : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingMessage") val greetingMessage : String?        = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingCardKey") val greetingCardKey : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingCardImage") val greetingCardImage : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingCardName") val greetingCardName : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingCardType") val greetingCardType : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("greetingThumbNail") val greetingThumbNail : String         = StringLookup.lookupStringFlagged("7953"),
    @JsonProperty("priceRules") val priceRules : List<String>? = null
) {
    /**
     * Replaces the generated toString; the separators before sku and greetingCardName come from
     * lookups 7955 and 7956, so that part of the text follows StringLookup.
     */
    override fun toString(): String =
        "AddGreetingCardRequest(cartItemId=$cartItemId${StringLookup.lookupStringFlagged("7955")}$sku" +
            ", brandCode=$brandCode, greetingMessage=$greetingMessage, greetingCardKey=$greetingCardKey" +
            ", greetingCardImage=$greetingCardImage${StringLookup.lookupStringFlagged("7956")}$greetingCardName" +
            ", greetingCardType=$greetingCardType, greetingThumbNail=$greetingThumbNail, priceRules=$priceRules)"
}
