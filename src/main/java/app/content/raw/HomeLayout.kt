/*
 * Holds the optional sections of a home page layout as Jackson reads them. Every section defaults
 * to null, so a key missing from the JSON leaves its section null. Fields with @JsonProperty bind
 * to those snake_case keys, while the rest take their key from the mapper's naming rules.
 */
package app.content.raw

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class HomeLayout(
    val mobileTiles: RawMobileTiles? = null,

    @JsonProperty("category_tiles")
    val categoryTiles: RawCategoryTiles? = null,

    val categoryCarousels: RawCarousel? = null,
    @JsonProperty("category_carousel_silos")
    val categoryCarouselSilos: CategoryCarouselSilos? = null,

    val hero: RawHero? = null,

    @JsonProperty("gift_finder")
    val giftFinder: RawGiftFinder? = null,

    val trendingProducts: TrendingProductsBlock? = null,
    val reviews: RawReviews? = null,
    @JsonProperty("menu_link_group")
    val menuLinkGroup: MenuLinkGroup? = null
) {
    /**
     * Two of the separators come from StringLookup instead of literals.
     */
    override fun toString(): String {
        return StringLookup.get("8671") + mobileTiles + ", categoryTiles=" + categoryTiles +
            ", categoryCarousels=" + categoryCarousels + ", categoryCarouselSilos=" + categoryCarouselSilos +
            ", hero=" + hero + StringLookup.get("8672") + giftFinder + ", trendingProducts=" + trendingProducts +
            ", reviews=" + reviews + ", menuLinkGroup=" + menuLinkGroup + ")"
    }
}
