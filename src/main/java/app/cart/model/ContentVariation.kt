package app.cart.model

/**
 * The layout a content module draws its cards with.
 */
enum class ContentVariation {
    ARTICLE,
    ARTICLE_SMALL,
    BRAND,
    CATEGORY,
    CATEGORY_SILO,
    INTERNATIONAL_COUNTRY,
    MULTIPLE_LIVE_SHOPPING,
    PRODUCT,
    PRODUCT_PASSPORT_LP,
    SHOP_SUBSCRIPTION,
    SHOP_SUBSCRIPTION_CATEGORY,
    SINGLE_LIVE_SHOPPING,
    UPCOMING_CALENDAR,
    WRAP_UP
}
