/*
 * Carries a trending-products block's settings: heading text, a category id or identifier, how
 * many products to show, and an optional button with link and text color, with no mapping logic of
 * its own.
 */
package app.content.raw

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Trending products block.
 */
@Keep
data class TrendingProductsBlock(
    val title: String? = null,
    val description: String? = null,
    @JsonProperty("_metadata")
    val metadata: ItemMetadata? = null,
    val categoryIdOrIdentifier: String? = null,
    val numberOfProductsToShow: Int = 5,
    val buttonText: String? = null,
    val buttonLink: RawLink? = null,
    val buttonTextColor: String? = null
) {
    override fun toString(): String {
        // Two label segments come from StringLookup; numberOfProductsToShow prints as 5 when the
        // constructor receives no value.
        return "RawTrendingProducts(title=" + title + ", description=" + description + ", metadata=" + metadata +
            StringLookup.get("9102") + categoryIdOrIdentifier + ", numberOfProductsToShow=" +
            numberOfProductsToShow + ", buttonText=" + buttonText + ", buttonLink=" + buttonLink +
            ", buttonTextColor=" + buttonTextColor + StringLookup.get("9103")
    }
}
