/*
 * Wine verification outcomes: verified, declined, or failure with an optional message.
 */
package app.product.repository

import app.strings.jbf6758ac

sealed class WineVerificationResult {
    object Verified : WineVerificationResult()
    object Declined : WineVerificationResult()
    data class Failure(val errorMessage: String?) : WineVerificationResult() {
        override fun toString(): String {
            // A null errorMessage prints as "null" before the closing parenthesis.
            return jbf6758ac.k304859ae("9163") + errorMessage + ")"
        }
    }
}
