/*
 * Raw international entry whose countries_list is turned into a ProductContent with one
 * sub-content per country.
 */
package app.content.raw

import app.cart.model.ProductContent

import com.fasterxml.jackson.annotation.JsonProperty

data class InternationalEntry(
    @JsonProperty("countries_list") val countries: List<RawCountry> = listOf(),
    val title: String? = null
) {
    /**
     * Countries keep their list order, and an empty list gives no sub-contents.
     */
    fun toContent() =
        ProductContent(
            title = title,
            subContents = countries.map { it.toContent() }
        )
}
