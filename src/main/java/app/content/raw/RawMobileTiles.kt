/*
 * Builds a single ProductContent from the mobile tiles, dropping some tiles and converting the
 * rest with one looked-up string.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import app.strings.StringLookup
import app.support.orDefault

/** Raw deserialized mobileTiles content entry. */
@Keep
data class RawMobileTiles(val mobileTilesGroup: List<RawCarouselItem> = emptyList()) {
    fun toContent(): ProductContent {
        // Tiles whose link href contains "shop.example" are left out, and orDefault settles tiles
        // with no link.
        val item = mobileTilesGroup
                .filterNot { it.link?.href?.contains("shop.example").orDefault() }
                .map { it.toContent(StringLookup.lookup("8880")) }
        return ProductContent(subContents = item)
    }
}
