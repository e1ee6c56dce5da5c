/*
 * Holds a gift message with its sender name, and gives two derived forms of the message: one
 * formatted, one parsed and trimmed.
 */
package app.delivery.model

import app.support.GiftMessageParser
import app.support.getFormattedGiftMessage

data class GiftMessageDetail(
    val isNoGiftMessageEntered: Boolean = false,
    val giftMessage : String? = "",
    val giftMessageSenderName : String? = ""
)
{
    val formattedGiftMessage get() = giftMessage.getFormattedGiftMessage()

    val parsedGiftMessage: String
        get() = GiftMessageParser.parseGiftMsg(giftMessage).trim()
}
