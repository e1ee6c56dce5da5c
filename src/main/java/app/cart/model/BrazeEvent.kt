/*
 * Lists the custom event names logged to Braze. Each value is its constant's name in lowercase,
 * and that string is what gets logged.
 */
package app.cart.model

/**
 * Custom events logged to Braze.
 */
enum class BrazeEvent(val value: String) {
    ABANDONED_CART("abandoned_cart"),
    CONTACT_PHONE_SUPPORT("contact_phone_support"),
    FEEDBACK_EMAIL("feedback_email"),
    PAYMENT_USED_PROMO("payment_used_promo"),
    PRODUCT_SEARCHED_MANUAL("product_searched_manual"),
    PRODUCT_VIEWED("product_viewed"),
    PUSH_ACCEPT("push_accept"),
    READ_ARTICLE("read_article"),
    VIEW_HOME("view_home")
}
