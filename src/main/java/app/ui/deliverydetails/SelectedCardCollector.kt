package app.ui.deliverydetails

import android.view.View
import app.cart.model.SavedWalletResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that processes emissions of [SavedWalletResponse.WalletDetails] for the
 * selection card on file.
 *
 * @property fragment The [PaymentInformationFragment] to access views and other properties.
 * @constructor Creates an instance of [SelectedCardCollector].
 */
internal class SelectedCardCollector(private val fragment: PaymentInformationFragment) : FlowCollector<SavedWalletResponse.WalletDetails?> {

    /**
     * Called when a new [SavedWalletResponse.WalletDetails] value is emitted.
     *
     * @param value The selected card's wallet details.
     * When non-null, this method shows the card description in the card-on-file selection and hides
     * the card name, number and expiration fields. It then clears the card CVV field if it holds text.
     */
    override suspend fun emit(value: SavedWalletResponse.WalletDetails?) {
        // A null emission leaves the fields as they are, but the CVV reset below still runs.
        if (value != null) {
            fragment.requireBinding().viewPaymentForm.selectionCardOnFile.value = fragment.getCardDescription(value)
            fragment.requireBinding().viewPaymentForm.textLayoutCardName.visibility = View.GONE
            fragment.requireBinding().viewPaymentForm.containerCardNumber.visibility = View.GONE
            fragment.requireBinding().viewPaymentForm.textLayoutCardExpiration.visibility = View.GONE
        }
        // The CVV is reset on every emission, including null. A null or empty CVV skips both
        // steps.
        var clearCvv = false
        val cvv = fragment.accessViewModel().cardCVV.text.value
        if (!cvv.isNullOrEmpty()) {
            fragment.accessViewModel().cardCVV.text.value = null
            clearCvv = true
        }
        if (clearCvv) {
            // This runs only after the text was nulled, so an entry that is already empty is never
            // touched.
            fragment.accessViewModel().clearCardCVVTextWithoutError()
        }
    }
}
