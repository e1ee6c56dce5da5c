package app.cart.model

/**
 * Loyalty tiers, lowest first; pointsRequired is the points balance that reaches the tier.
 */
enum class CardTier(val pointsRequired: Int) {
    GIFTY(0),
    GIFTED(500),
    GIFTASTIC(1000);

    /**
     * The tier name as the loyalty service reports it: the constant name, capitalised.
     */
    fun toTierName(): String = name.lowercase().replaceFirstChar { it.uppercase() }
}
