/*
 * Turns a URL path into a brand value string, then turns a brand value string into a
 * ProductBrandType. getBrandFromUrl first tries exact path matches and otherwise falls back by the
 * path's leading section, so it returns a brand for every input. getProductBrandTypeFromBrand
 * groups those values into FLORAL, FOOD, PMALL or THIRD_PARTY, and returns NONE for anything it
 * does not list.
 */
package app.cart.model

import kotlin.text.Regex as TextPattern

import app.strings.ResourceStrings

/**
 * Matches paths that begin with h/, p/ or celebrations/, with or without a leading slash. For
 * example, "/p/item" matches, but "hp/x" and "gift/h/x" do not.
 */
private val harryAndDavidRegex = TextPattern("^/?(h|p|celebrations)/")

/**
 * Branches are tested from top to bottom against the whole string. For example, "/h/best-sellers"
 * misses its literal but still resolves to HARRY_AND_DAVID through the regex, while "gifts/x"
 * falls through to FLOWERS.
 */
fun getBrandFromUrl(url: String): String = when (url) {
    "best-selling-flowers" -> Brand.FLOWERS.value
    "h/best-sellers" -> Brand.HARRY_AND_DAVID.value
    "h/example-seafood-brand" -> Brand.VITAL_CHOICE.value
    "Chocolate-Covered-Strawberries-10431" -> Brand.BERRIES.value
    "h/example-cookie-collection" -> Brand.CHERYLS.value
    "example-custom-gifts" -> Brand.PERSONALIZATION_MALL.value
    "example-snack-brand" -> Brand.THE_POPCORN_FACTORY.value
    "example-keepsakes" -> Brand.THINGS_REMEMBERED.value
    "example-bakery" -> Brand.WOLFERMANS.value
    // These keys are looked up on every call that reaches them, not once ahead of time.
    ResourceStrings.lookup("7915") -> Brand.FRUIT_BOUQUETS.value
    ResourceStrings.lookup("7914") -> Brand.SIMPLY_CHOCOLATE.value
    // Unlisted paths fall back by their leading section.
    else -> if (harryAndDavidRegex.containsMatchIn(url)) Brand.HARRY_AND_DAVID.value else Brand.FLOWERS.value
}

/**
 * Only exact values match, so an empty string, different casing or an unlisted brand gives NONE.
 * BASKETS, STOCKYARDS and the two MARKET_PLACE values are classified here even though
 * getBrandFromUrl never returns them.
 */
fun getProductBrandTypeFromBrand(brand: String): ProductBrandType = when (brand) {
    Brand.PERSONALIZATION_MALL.value -> ProductBrandType.PMALL
    Brand.FLOWERS.value -> ProductBrandType.FLORAL
    Brand.BASKETS.value -> ProductBrandType.FLORAL
    Brand.HARRY_AND_DAVID.value -> ProductBrandType.FOOD
    Brand.FRUIT_BOUQUETS.value -> ProductBrandType.FLORAL
    Brand.WOLFERMANS.value -> ProductBrandType.FOOD
    Brand.CHERYLS.value -> ProductBrandType.FOOD
    Brand.THINGS_REMEMBERED.value -> ProductBrandType.PMALL
    Brand.THE_POPCORN_FACTORY.value -> ProductBrandType.FOOD
    Brand.BERRIES.value -> ProductBrandType.FLORAL
    Brand.SIMPLY_CHOCOLATE.value -> ProductBrandType.FOOD
    Brand.MARKET_PLACE_1.value -> ProductBrandType.THIRD_PARTY
    Brand.MARKET_PLACE_2.value -> ProductBrandType.THIRD_PARTY
    Brand.STOCKYARDS.value -> ProductBrandType.FOOD
    Brand.VITAL_CHOICE.value -> ProductBrandType.FOOD
    else -> ProductBrandType.NONE
}
