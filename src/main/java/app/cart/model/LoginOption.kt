package app.cart.model

/**
 * The tab shown on the login and sign-up screen.
 */
enum class LoginOption {
    LOGIN,
    SIGN_UP
}
