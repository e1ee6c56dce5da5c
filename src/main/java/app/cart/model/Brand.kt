/*
 * Maps each shop brand to its catalogue code, server name, display name and web domain, and
 * derives a product type and card colours from it. The companion finds a brand by code, server
 * name or domain, falling back to NONE. The isProduct checks first look up a brand by code, then
 * test its type or compare it with a brand. NONE holds empty strings, and every lookup skips it.
 */
package app.cart.model

import androidx.annotation.ColorRes
import app.resources.R

/**
 * The shop's brands. brandCode is the catalogue's numeric code (the prefix of a part number),
 * serverName the name the content and catalogue services use, domain the brand's web domain.
 */
enum class Brand(
    val brandCode: String,
    val serverName: String,
    val displayName: String,
    val domain: String
) {
    /**
     * Because NONE's domain is empty, it would be contained in any string, so each lookup excludes
     * it explicitly.
     */
    NONE("", "", "", ""),
    FLOWERS("1001", "flowers", "Flowers", "flowers.example"),
    BASKETS("1002", "baskets", "Baskets", "baskets.example"),
    HARRY_AND_DAVID("1010", "harryanddavid", "Harry And David", "harryanddavid.example"),
    FRUIT_BOUQUETS("1012", "fruitbouquets", "Fruit Bouquets", "fruitbouquets.example"),
    BERRIES("1013", "berries", "Berries", "berries.example"),
    CHERYLS("1014", "cheryls", "Cheryls", "cheryls.example"),
    WOLFERMANS("1015", "wolfermans", "Wolfermans", "wolfermans.example"),
    THE_POPCORN_FACTORY("1016", "thepopcornfactory", "The Popcorn Factory", "thepopcornfactory.example"),
    SIMPLY_CHOCOLATE("1017", "simplychocolate", "Simply Chocolate", "simplychocolate.example"),
    STOCKYARDS("1018", "stockyards", "Stockyards", "stockyards.example"),
    VITAL_CHOICE("1019", "vitalchoice", "Vital Choice", "vitalchoice.example"),
    PERSONALIZED_GIFT("1022", "personalizedgift", "Personalized Gift", "personalizedgift.example"),
    GOODSEY("1024", "goodsey", "Goodsey", "goodsey.example"),
    THINGS_REMEMBERED("1026", "thingsremembered", "Things Remembered", "thingsremembered.example"),
    PERSONALIZATION_MALL("1030", "personalizationmall", "Personalization Mall", "personalizationmall.example"),
    /**
     * Both marketplace entries share the display name Marketplace, so displayName does not
     * identify a brand. Their codes, server names and domains do differ.
     */
    MARKET_PLACE_1("1041", "marketplace1", "Marketplace", "marketplace1.example"),
    MARKET_PLACE_2("1042", "marketplace2", "Marketplace", "marketplace2.example");

    /**
     * The brand string that getBrandFromUrl returns and getProductBrandTypeFromBrand reads.
     */
    val value: String
        get() = serverName

    /**
     * Recomputed on each access by passing serverName to getProductBrandTypeFromBrand.
     */
    val type: ProductBrandType
        get() = getProductBrandTypeFromBrand(value)

    /** The colour of the brand's name on a product card, drawn on [bgColorRes]. */
    @get:ColorRes
    val textColorRes: Int
        get() = R.color.white

    /** The brand's own colour, behind its name on a product card. */
    @get:ColorRes
    val bgColorRes: Int
        get() = when (this) {
            // Brands not listed here, NONE included, fall through to dark_purple in the else
            // branch.
            BASKETS -> R.color.baskets
            BERRIES -> R.color.berries
            CHERYLS -> R.color.cheryls
            FRUIT_BOUQUETS -> R.color.fruitboquets
            WOLFERMANS -> R.color.wolfermans_bakery
            THE_POPCORN_FACTORY -> R.color.popcorn_factory
            SIMPLY_CHOCOLATE -> R.color.simply_chocolate
            STOCKYARDS -> R.color.stockyards
            VITAL_CHOICE -> R.color.vital_choice
            PERSONALIZATION_MALL -> R.color.personalization_mall
            else -> R.color.dark_purple
        }

    /**
     * Each lookup walks values() in declaration order and returns the first match that is not
     * NONE. A later brand matching the same input is never returned.
     */
    companion object {
        /**
         * Unknown codes, names and domains give NONE.
         */
        fun getBrandByCode(brandCode: String): Brand = values().firstOrNull { it != NONE && it.brandCode == brandCode } ?: NONE

        /**
         * Case is ignored, so "HarryAndDavid" gives HARRY_AND_DAVID.
         */
        fun getBrandByServerName(serverName: String): Brand =
            values().firstOrNull { it != NONE && it.serverName.equals(serverName, ignoreCase = true) } ?: NONE

        fun getBrandByBrandDomain(domain: String): Brand =
            values().firstOrNull { it != NONE && domain.contains(it.domain, ignoreCase = true) } ?: NONE

        /**
         * An unknown code gives NONE, and NONE's type then decides the result.
         */
        fun isProductFoodBrand(brandCode: String): Boolean = getBrandByCode(brandCode).type == ProductBrandType.FOOD

        fun isProductFloralBrand(brandCode: String): Boolean = getBrandByCode(brandCode).type == ProductBrandType.FLORAL

        /**
         * Compares the looked-up brand with CHERYLS, so only code "1014" gives true.
         */
        fun isProductCherylsCookies(brandCode: String): Boolean = getBrandByCode(brandCode) == CHERYLS
    }
}
