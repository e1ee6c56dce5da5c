package app.cart.model

/**
 * Keys of the properties and custom attributes sent with Braze events.
 */
enum class BrazeAttribute(val key: String) {
    CALL_18FLOWERS("call_18flowers"),
    DATE("date"),
    FEEDBACK_EMAIL("feedback_email"),
    HOME_PAGE("home_page"),
    PASSPORT_TIER("passport_tier"),
    PAYMENT_USED_GIFT_CARD("payment_used_gift_card"),
    PROMO_CODE_APPLY("promo_code_apply"),
    SEARCH_KW_MANUAL("search_kw_manual"),
    USER_ATTRIBUTE_ORDER_SELECTED_SAME_DAY("user_attribute_order_selected_same_day")
}
