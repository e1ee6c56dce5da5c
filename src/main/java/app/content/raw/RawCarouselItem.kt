/*
 * Converts a raw carousel item parsed from JSON into a ProductContent, carrying over its title,
 * image and link, and picks a deep link from the article flag and the product URL.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.cart.model.ProductContent

import app.strings.StringLookup

import app.support.productDeepLink
import app.support.removeLineBreaks

@Keep
data class RawCarouselItem(
    val link: RawLink? = null,
    @param:JsonProperty("_metadata") val metadata: ItemMetadata? = null,
    val image: RawImageData? = null,
    @param:JsonProperty("product_url") val productUrl: String? = null
) {

    /**
     * hrefPrefix defaults to a StringLookup value and is used only for a non-article item without
     * a product URL.
     */
    fun toContent(
        hrefPrefix: String = StringLookup.lookup("8872"),
        isArticle: Boolean = false,
        categoryName: String? = null
    ): ProductContent {
        // description is null when the cleaned title is null or empty, while title itself
        // passes through unchanged.
        val title = removeLineBreaks(link?.title)
        return ProductContent(
            title = title,
            imageUrl = image?.url,
            categoryURL = link?.href,
            description = title?.takeIf { it.isNotEmpty() },
            categoryName = categoryName,
            deepLink = if (isArticle) {
                // Articles open as a web view deep link keyed by the cleaned title, or get null
                // when link is null.
                link?.toWebViewDeepLink(title)
            } else {
                // A non-empty product_url takes precedence over the link; with neither present,
                // deepLink is null.
                if (!productUrl.isNullOrEmpty()) {
                    productUrl.productDeepLink()
                } else {
                    link?.buildProductUrl(hrefPrefix)
                }
            }
        )
    }
}
