package app.cart.model

/**
 * How a product reaches the recipient: hand-delivered by a florist (FPT) or shipped as a gift
 * parcel (GPT).
 */
enum class ProductDeliveryType {
    NONE,
    FPT,
    GPT;

    companion object {
        /**
         * Matches the product type by constant name, ignoring case; anything else is NONE.
         */
        fun getProductDeliveryType(productType: String?): ProductDeliveryType =
            values().firstOrNull { it.name.equals(productType, ignoreCase = true) } ?: NONE
    }
}
