package app.cart.model

/**
 * Orders in which product reviews can be listed; key names the option, value is the sort sent to the review service.
 */
enum class ReviewSortOption(val key: String) {
    SCORE("score"),
    REVIEW_DATE("review_date");

    val value: String get() = key
}
