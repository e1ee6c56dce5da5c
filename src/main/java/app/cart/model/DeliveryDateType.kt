package app.cart.model

/**
 * Kinds of delivery date the calendar service gives: on a day, or between two days.
 */
enum class DeliveryDateType(val type: String) {
    ON("ON"),
    BETWEEN("BETWEEN")
}
