package app.cart.model

/**
 * Payment types named in order billing details.
 */
enum class BillingPaymentType(val value: String) {
    CREDIT_CARD("CREDIT_CARD"),
    GOOGLE_PAY("GOOGLE_PAY"),
    GIFT_CARD("GIFT_CARD"),
    KLARNA_K4("KLARNA_K4")
}
