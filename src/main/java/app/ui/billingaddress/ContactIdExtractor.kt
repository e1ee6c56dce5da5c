/*
 * Returns the account's contactId, or an empty string when the account or its id is null.
 */
package app.ui.billingaddress

import app.cart.model.UserAccount

internal object ContactIdExtractor : (UserAccount?) -> String {
    override fun invoke(account: UserAccount?): String = account?.contactId ?: ""
}
