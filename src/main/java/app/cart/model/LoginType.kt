package app.cart.model

/**
 * How the user signed in; stored by name in the user profile table.
 */
enum class LoginType {
    EMAIL,
    FACEBOOK
}
