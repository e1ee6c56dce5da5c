package app.cart.model

/**
 * ISO 4217 currency codes.
 */
enum class CurrencyCode(val value: String) {
    US_DOLLAR("USD")
}
