/*
 * Holds a user string paired with an email string.
 */
package app.cart.model

import androidx.annotation.Keep

@Keep
data class UserEmail(val user: String, val email: String)
