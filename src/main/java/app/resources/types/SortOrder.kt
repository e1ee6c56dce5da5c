package app.resources.types

/**
 * The product listing's sort order, sent as its raw GraphQL enum value; a value this build does not know reads as
 * UNKNOWN__.
 */
enum class SortOrder(val rawValue: String) {
    BEST_SELLERS("BEST_SELLERS"),
    PRICE_ASC("PRICE_ASC"),
    PRICE_DESC("PRICE_DESC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): SortOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
