/*
 * Data holder for a named reminder option with a mutable, nullable selection flag.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class ReminderOption(
        val reminderOptionName: String? = null,
        var isSelected: Boolean? = false) {
    override fun toString(): String {
        // The text prefix is fetched through StringLookup each time this is called.
        return "${StringLookup.lookupStringFlagged("8614")}$reminderOptionName, isSelected=$isSelected)"
    }
}
