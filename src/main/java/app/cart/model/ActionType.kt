package app.cart.model

/**
 * Ways to earn loyalty points.
 */
enum class ActionType {
    NONE,
    MONTHLY_BONUS,
    BIRTHDAY,
    FOLLOW_US,
    BLOG
}
