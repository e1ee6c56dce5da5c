/*
 * Defines the error value the messaging view hands to result callbacks: an SdkError whose
 * equality, hash and text form are built from name, message, isFatal and sessionId. Two instances
 * with the same four values compare equal.
 */
package osm.view

import app.payment.core.SdkError
import app.strings.StringLookup

class OsmError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : SdkError(
    name = name,
    message = message,
    isFatal = isFatal,
    sessionId = sessionId
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OsmError) return false

        if (name != other.name) return false
        if (message != other.message) return false
        if (isFatal != other.isFatal) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination. A null sessionId contributes 0 and isFatal
     * contributes 1 or 0, covering the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (if (isFatal) 1 else 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KlarnaOSMError(name=$name, " +
                "message=$message" +
                "${StringLookup.lookupStringFlagged("13931")}$isFatal, " +
                "sessionId=$sessionId" +
                ")"
    }

    companion object
}
