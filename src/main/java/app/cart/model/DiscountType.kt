package app.cart.model

/**
 * Kinds of discount a cart carries.
 */
enum class DiscountType(val value: String) {
    NONE(""),
    PROMOTIONAL("promotional"),
    GIFT_CARD("gift_card")
}
