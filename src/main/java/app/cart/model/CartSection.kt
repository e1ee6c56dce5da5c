package app.cart.model

/**
 * Analytics keys of cart sections.
 */
enum class CartSection(val value: String) {
    PASSPORT("passport")
}
