/*
 * Carries a gift message update, with an optional rule identifier.
 */
package app.gift.request

data class UpdateGiftMessageRequest(
    val ruleId: String?,
    val giftMessage: String
)
