/*
 * Builds the log text for a failed card impression, naming the card's id.
 */
package app.core

import sdk.api.models.cards.Card

internal class CardImpressionFailedMessage(private val card: Card) : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to log card impression for card id: ${card.id}"
    }
}
