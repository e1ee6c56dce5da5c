/*
 * Turns a throwable into an "exception" payload holding its class name and message, built only
 * through fromThrowable and flattened by toMap.
 */
package app.bridge.payload

import app.strings.StringLookup

class ExceptionPayload private constructor(
    val name: String?,
    val message: String?
) : Payload {

    override val type: String = "exception"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            StringLookup.lookupFlaggedString("14410") to name,
            "message" to message
        )
    }

    companion object {
        fun fromThrowable(throwable: Throwable?): ExceptionPayload {
            // A null throwable yields both fields null.
            return ExceptionPayload(throwable?.let { it::class.qualifiedName }, throwable?.message)
        }
    }
}
