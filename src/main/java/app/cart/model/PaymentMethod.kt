package app.cart.model

/**
 * The payment method picked at checkout; value is its name in analytics and order details.
 */
enum class PaymentMethod(val value: String) {
    NONE(""),
    CREDIT_CARD("CreditCard"),
    PAYPAL("PayPal"),
    VENMO("Venmo"),
    KLARNA("Klarna"),
    APPLE_PAY("ApplePay"),
    GOOGLE_PAY("GooglePay")
}
