package app.cart.model

/**
 * The family a brand belongs to; it decides delivery wording and location types.
 */
enum class ProductBrandType {
    NONE,
    FLORAL,
    FOOD,
    PMALL,
    THIRD_PARTY
}
