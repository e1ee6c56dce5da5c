/*
 * Maps a raw review item onto a ProductContent: copy becomes the description, and the image URL,
 * deep link and category URL come from the nested image and link objects.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import app.strings.StringLookup
import app.support.removeLineBreaks
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ReviewItem(
    val title: String? = null,
    @JsonProperty("_metadata")
    val metadata: ItemMetadata? = null,
    val copy: String? = null,
    val image: RawImageData? = null,
    val productLink: RawLink? = null
) {
    /**
     * categoryName is not read from the review; it is copied through as given and stays null when
     * the caller omits it.
     */
    fun toContent(
        categoryName: String? = null
    ): ProductContent {
        // Only deepLink gets the title with line breaks removed; the displayed title keeps them.
        // Without productLink, deepLink and categoryURL are both null.
        return ProductContent(
            imageUrl = image?.url,
            title = title,
            categoryName = categoryName,
            description = copy,
            deepLink = productLink?.toWebViewDeepLink(title.removeLineBreaks()),
            categoryURL = productLink?.href
        )
    }

    override fun toString(): String {
        // The text between image and productLink comes from StringLookup rather than a literal.
        return "RawReviewsItem(title=" + title + ", metadata=" + metadata + ", copy=" + copy + ", image=" + image +
            StringLookup.get("8915") + productLink + ")"
    }
}
