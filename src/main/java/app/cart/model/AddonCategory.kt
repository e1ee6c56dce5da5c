/*
 * Gives each carousel constant a fixed string, which is the constant's name in lowercase. The
 * constants are listed alphabetically and every string is distinct.
 */
package app.cart.model

/**
 * Category names that tag content carousels for analytics and layout.
 */
enum class AddonCategory(val categoryName: String) {
    /**
     * Code that reads categoryName depends on these exact strings, so an edit must keep them
     * distinct and must change the constant's name and its string together.
     */
    CATEGORY_SHOP_BY_BRAND("category_shop_by_brand"),
    CATEGORY_SHOP_BY_CATEGORY("category_shop_by_category"),
    CATEGORY_SHOP_BY_OCCASION("category_shop_by_occasion"),
    CATEGORY_TOP_TRENDING_GIFTS("category_top_trending_gifts"),
    FEATURE_PRODUCTS_IN_PDP_18F("feature_products_in_pdp_18f"),
    HOME_CAROUSEL_IN_18F("home_carousel_in_18f"),
    HOME_GIFT_IDEAS("home_gift_ideas"),
    HOME_UPCOMING_CALENDAR("home_upcoming_calendar"),
    INTERNATIONAL_COLLECTION_18F("international_collection_18f"),
    RECOMMENDED_PRODUCTS("recommended_products"),
    RECOMMENDED_PRODUCTS_CART("recommended_products_cart"),
    RECOMMENDED_WRAP_UPS("recommended_wrap_ups"),
    SHOP_COLLECTION_IN_18F("shop_collection_in_18f"),
    SHOP_SUBSCRIPTION_18F("shop_subscription_18f"),
    SHOP_SUBSCRIPTION_CP("shop_subscription_cp")
}
