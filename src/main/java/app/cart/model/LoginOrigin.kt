package app.cart.model

/**
 * Where the login screen was opened from; it decides where a finished login goes.
 */
enum class LoginOrigin {
    DEFAULT,
    STARTUP,
    LOGOUT,
    BOTTOM_TAB,
    REAUTH,
    CHECKOUT,
    CHECKOUT_SHIPPING,
    CHECKOUT_PAYMENT,
    CART,
    PASSPORT,
    ADDRESS_BOOK,
    ORDERS,
    UPCOMING_CALENDAR
}
