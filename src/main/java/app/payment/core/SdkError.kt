/*
 * Base type for SDK errors, carrying a name, a message, a fatal flag, an optional session id and
 * extra params.
 */
package app.payment.core

abstract class SdkError(
    open val name: String,
    open val message: String,
    open val isFatal: Boolean,
    open val sessionId: String?,
    open val params: Map<String, Any> = emptyMap()
) {
    companion object {
        const val ERROR_INVALID_RETURN_URL = "InvalidReturnUrlError"
        const val SDK_NOT_AVAILABLE = "SdkNotAvailable"
    }
}
