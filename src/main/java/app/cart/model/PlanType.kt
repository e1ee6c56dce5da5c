package app.cart.model

/**
 * Subscription plan types, as the subscription service names them.
 */
enum class PlanType(val value: String) {
    BASIC("BASIC")
}
