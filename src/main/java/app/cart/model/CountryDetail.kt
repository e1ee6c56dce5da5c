/*
 * Holds a country's name, ISD value and two- and three-letter codes, each read by Jackson from the
 * JSON key of the same name.
 */
package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.ResourceStrings

@Keep
data class CountryDetail(
    @JsonProperty("name")
    val name:String,
    @JsonProperty("isd")
    val isd:String,
    @JsonProperty("threeLetterCountryCode")
    val threeLetterCountryCode:String,
    @JsonProperty("twoLetterCountryCode")
    val twoLetterCountryCode:String) {

    /**
     * Builds the text by concatenation; the fragment before isd is looked up from ResourceStrings.
     */
    override fun toString(): String {
        return "CountryDetail(name=" + name + ResourceStrings.getString("7650") + isd +
                ", threeLetterCountryCode=" + threeLetterCountryCode +
                ", twoLetterCountryCode=" + twoLetterCountryCode + ")"
    }
}
