/*
 * Holds one nullable state flow per field shown for a cart entry; each stays null until
 * onLoadCartEntry sets all of them in one call.
 */
package app.ui.content.cart.entry

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.strings.StringLookup

class CartEntryViewModel : ViewModel() {
    val imageUrl = MutableStateFlow<String?>(null)
    val title = MutableStateFlow<String?>(null)
    val sizeLabel = MutableStateFlow<String?>(null)
    val quantityLabel = MutableStateFlow<String?>(null)
    val dateLabel = MutableStateFlow<String?>(null)
    val priceLabel = MutableStateFlow<String?>(null)

    // Fills the labels with fixed sample values chosen by the entry's uid.
    fun onLoadCartEntry(uid: String) {
        imageUrl.value =
            StringLookup.lookupStringFlagged("9734")
        // Uids 12ab and 34cd get their own titles; any other uid, such as 56ef, falls back to the
        // looked-up string.
        title.value = when (uid) {
            "12ab" -> "Signature Chocolate Truffles"
            "34cd" -> "Azela Bonsai"
            else -> StringLookup.lookupStringFlagged("9735")
        }
        // Only 34cd sets the size to null; every other uid gets the same label.
        sizeLabel.value = when (uid) {
            "34cd" -> null
            else -> "Size AAA"
        }
        quantityLabel.value =
            "Quantity: 1"
        dateLabel.value =
            "Tue, Aug 3"
        priceLabel.value =
            "$79.99"
    }

    fun onDeleteClicked() {

    }
}
