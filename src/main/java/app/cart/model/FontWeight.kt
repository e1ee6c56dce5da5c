package app.cart.model

/**
 * Font weights of the app typeface.
 */
enum class FontWeight {
    LIGHT,
    REGULAR,
    MEDIUM,
    SEMI_BOLD,
    BOLD
}
