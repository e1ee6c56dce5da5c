package app.cart.model.enums

/**
 * Event types of enterprise id requests.
 */
enum class EventType(val value: String) {
    TYPE_ADD_META_DATA("ADD_META_DATA")
}
