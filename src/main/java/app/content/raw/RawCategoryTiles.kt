package app.content.raw

import androidx.annotation.Keep

import app.cart.model.ProductContent

import app.strings.StringLookup

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to deserialize a group of category tiles.
 */
@Keep
data class RawCategoryTiles(
    @JsonProperty("title")
    val title: String? = "",
    @JsonProperty("category_group")
    val categoryGroup: List<RawCarouselItem>? = null
) {
    /**
     * A null group yields no sub-contents; every tile gets the same looked-up string, and title
     * is not passed.
     */
    fun toContent() = ProductContent(subContents = categoryGroup?.map { c ->
        c.toContent(
            StringLookup.lookupString("8976")
        )
    }.orEmpty())
}
