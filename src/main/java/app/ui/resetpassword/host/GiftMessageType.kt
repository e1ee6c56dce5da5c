package app.ui.resetpassword.host

/** What goes with an order in place of a card: nothing chosen yet, the free gift message, no message, or a personalized greeting card. */
enum class GiftMessageType {
    NONE,
    COMPLIMENTARY_GIFT_MESSAGE,
    NO_GIFT_MESSAGE,
    PERSONALIZED_GREETING_CARD,
}
