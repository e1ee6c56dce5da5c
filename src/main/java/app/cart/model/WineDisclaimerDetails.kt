/*
 * Holds nullable wine disclaimer title, copy and delivery map text, with a toString that inserts a
 * StringLookup fragment after the title.
 */
package app.cart.model

import app.strings.StringLookup

data class WineDisclaimerDetails(
    val disclaimerTitle: String?,
    val disclaimerCopy: String?,
    val deliveryMapCopy: String?
) {
    override fun toString(): String {
        return "WineDisclaimerDetails(disclaimerTitle=$disclaimerTitle" + StringLookup.lookup("7842") +
            "$disclaimerCopy, deliveryMapCopy=$deliveryMapCopy)"
    }
}
