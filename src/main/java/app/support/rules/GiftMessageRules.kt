package app.support.rules

import app.cart.model.Brand

/**
 * Which gift-message form an order item takes. The single 180-character message field is the
 * flowers brand's (the modify-message layout names it edit_greeting_msg_flowers); every other
 * brand writes the message in 30-character lines with a separate sender. No file says how the
 * product type weighs, so it does not change the answer.
 */
object GiftMessageRules {
    fun isGiftMessageViewWithChar180(brandCode: String?, productType: String?): Boolean =
        brandCode == Brand.FLOWERS.brandCode
}
