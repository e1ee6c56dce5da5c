/*
 * A singleton predicate that returns true only for a non-null user profile, usable as a filter
 * function.
 */
package app.resources

import app.cart.model.UserAccount as UserProfile

internal object NonNullFilter : (UserProfile?) -> Boolean {
    override fun invoke(userProfile: UserProfile?): Boolean = userProfile != null
}
