package app.cart.model

/**
 * Where a recipient address came from, for analytics.
 */
enum class ContactSource(val value: String) {
    FROM("from"),
    IMPORT_CONTACT("import_contact"),
    MANUAL_CONTACT("manual_contact")
}
