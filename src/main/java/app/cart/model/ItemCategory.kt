package app.cart.model

/**
 * Cart line item types, as the cart service names them.
 */
enum class ItemCategory(val lineItemType: String) {
    CYO("CYO"),
    PASSPORT("PASSPORT"),
    SUBSCRIPTION("SUBSCRIPTION"),
    WRAPUP("WRAPUP")
}
