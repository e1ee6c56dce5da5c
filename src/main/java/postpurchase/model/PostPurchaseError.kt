/*
 * Wraps a post-purchase failure as an SdkError, adding a nullable status that appears in its text
 * form.
 */
package postpurchase.model

import app.strings.StringLookup
import app.payment.core.SdkError

/**
 * Error object to represent results from onError(klarnaPostPurchaseSDK, error) callback
 */
data class PostPurchaseError(
    override val name: String,
    override val message: String,
    val status: String?,
    override val isFatal: Boolean,
    override val sessionId: String?
) : SdkError(name, message, isFatal, sessionId) {
    companion object

    override fun toString(): String {
        // The text before sessionId comes from StringLookup; a null status or sessionId prints as
        // null.
        return "KlarnaPostPurchaseError(name=${this.name}, message=${this.message}, status=${status}, isFatal=${this.isFatal}" +
            StringLookup.lookupStringFlagged("14307") + "${this.sessionId})"
    }
}
