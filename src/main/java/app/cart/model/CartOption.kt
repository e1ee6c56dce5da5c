package app.cart.model

/**
 * The cart action picked on a product page.
 */
enum class CartOption {
    NONE,
    CART_OPTIONS,
    ADD_TO_CART,
    SAVE_CART,
    BUY_NOW
}
