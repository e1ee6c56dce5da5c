package app.cart.model

/**
 * Block types of home page carousels, as the content service names them.
 */
enum class HomeBlockType(val blockType: String) {
    HOME_RECOMMENDED_PRODUCTS("home_recommended_products"),
    HOME_TOP_TRENDING_GIFTS("home_top_trending_gifts"),
    HOME_TRENDING("home_trending")
}
