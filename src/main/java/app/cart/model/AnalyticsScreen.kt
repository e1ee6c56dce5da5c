package app.cart.model

/**
 * Screen names sent with analytics events.
 */
enum class AnalyticsScreen(val value: String) {
    HOME_CALENDAR("home_calendar"),
    HP("hp"),
    MY_SUBSCRIPTION("my_subscription")
}
