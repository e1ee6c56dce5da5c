package app.cart.model

/**
 * Brand names sent to the catalogue as facet values.
 */
enum class BrandValue(val value: String) {
    FLOWERS_1800_WITH_DASH("flowers_1800_with_dash")
}
