package app.cart.model

/**
 * Delivery calendar granularities, as the calendar service names them.
 */
enum class CalendarType(val calendarType: String) {
    MONTH("MONTH"),
    WEEK("WEEK")
}
