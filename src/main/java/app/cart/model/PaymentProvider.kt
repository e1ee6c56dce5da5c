package app.cart.model

/**
 * Third-party payment providers named in order billing details.
 */
enum class PaymentProvider(val value: String) {
    KLARNA("KLARNA"),
    KLARNA_K4("KLARNA_K4")
}
