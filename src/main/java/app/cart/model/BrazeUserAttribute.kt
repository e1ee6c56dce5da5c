package app.cart.model

/**
 * Braze user attributes the app sets.
 */
enum class BrazeUserAttribute(val key: String) {
    USER_ID("user_id"),
    EMAIL_ADDRESS("email_address")
}
