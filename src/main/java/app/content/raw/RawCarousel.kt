/*
 * Holds carousel content deserialized from JSON, with the "_metadata" key read into metadata.
 * toContent maps it to a ProductContent and passes the same isArticle flag to every carousel item.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

/** Raw deserialized carousel content entry. */
@Keep
data class RawCarousel(
        val name: String? = null,
        @JsonProperty("_metadata")
        val metadata: ItemMetadata? = null,
        val title: String? = null,
        val carouselGroup: List<RawCarouselItem> = emptyList()
) {
    /**
     * Leaving out the flag converts every item with isArticle false.
     */
    fun toContent(isArticle: Boolean = false): ProductContent {
        return ProductContent(
                categoryName = name,
                title = title,
                subContents = carouselGroup.map { it.toContent(isArticle = isArticle) })
    }

    // The leading label is resolved through StringLookup.
    override fun toString(): String {
        // String concatenation prints any null field as "null" instead of failing.
        return StringLookup.lookup("8895") + name + ", metadata=" + metadata + ", title=" + title +
                ", carouselGroup=" + carouselGroup + ")"
    }
}
