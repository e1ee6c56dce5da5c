package app.support

/** What went wrong, as the outage screen tells it to the user. */
enum class OutageType {
    NETWORK_ERROR,
    ORDER_HISTORY_ERROR,
    PAGE_ERROR,
    INTERNET_CONNECTION_ERROR,
    SUBSCRIPTION_DETAILS_ERROR,
}

/** What went wrong, as the content error screen tells it to the user. */
enum class ContentErrorType {
    PAGE_ERROR,
    NETWORK_ERROR,
    CONTENT_ERROR,
}

/** The zip code service found no such zip code. */
class CartException : RuntimeException()
