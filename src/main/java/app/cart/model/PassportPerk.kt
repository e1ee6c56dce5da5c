/*
 * Holds a perk name with three boolean flags, compared by value.
 */
package app.cart.model

data class PassportPerk(
    val perk: String,
    val isGifty: Boolean,
    val isGifted: Boolean,
    val isGiftastic: Boolean
)
