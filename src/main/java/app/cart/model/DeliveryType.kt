package app.cart.model

/**
 * Relationships of a recipient to the sender; value is the name the address book service stores.
 * The constant names are the labels shown in the relationship menu.
 */
enum class DeliveryType(val value: String) {
    Mother("Mother"),
    Father("Father"),
    Grandmother("Grandmother"),
    Grandfather("Grandfather"),
    Sister("Sister"),
    Friend("Friend"),
    Other("Other")
}
