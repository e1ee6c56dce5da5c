/*
 * Syncs the selected card from each saved-card list, then has the fragment apply the default card.
 */
package app.ui.deliverydetails

import app.cart.model.SavedWalletResponse

/** Scope responsible for keeping default card selection synced. */
internal class SavedCardsCollectorScope(private val fragment: PaymentInformationFragment) {

    suspend fun invokeSuspend() {
        fragment.accessCheckoutViewModel().savedCards.collect { cards: List<SavedWalletResponse.WalletDetails> ->
            fragment.accessViewModel().selectedCard.value = cards.find { it.isDefault }

            // Falls back to the first card when none is default; an empty list leaves the
            // selection null.
            if (fragment.accessViewModel().selectedCard.value == null && cards.isNotEmpty()) {
                fragment.accessViewModel().selectedCard.value = cards.firstOrNull()
            }

            fragment.callSetDefaultCard()
        }
    }
}
