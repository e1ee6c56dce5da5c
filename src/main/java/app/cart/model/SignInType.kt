package app.cart.model

/**
 * Keys and values of the sign-in and product-view events sent to the attribution tracker.
 */
enum class SignInType(val value: String) {
    CONTENT_ID("content_id"),
    DESCRIPTION("description"),
    LOGGED_IN_USER("logged_in_user"),
    SHIPPING_ADDRESS_ADDED("shipping_address_added")
}
