package app.content.raw

import androidx.annotation.Keep

import app.cart.model.ProductContent

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawReviews(
    val title: String? = null,
    @JsonProperty("_metadata")
    val metadata: ItemMetadata? = null,
    val reviewEntries: List<ReviewItem> = listOf()
) {
    /**
     * Every review entry gets the same category name; an empty entry list yields no
     * sub-contents.
     */
    fun toContent(categoryName: String? = null) =
        ProductContent(
            title = title,
            subContents = reviewEntries.map { r -> r.toContent(categoryName) }
        )
}
