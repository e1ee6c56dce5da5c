/*
 * Carries an error's name and message as an "error" bridge payload. Both may be null, and params
 * passes them through as null values.
 */
package app.bridge.payload

data class ErrorPayload internal constructor(
    val name: String?,
    val message: String?
) : BridgePayload {
    override val type = "error"
    override fun params() = mapOf(
        "name" to name,
        "message" to message
    )

    companion object {
        fun create(
            name: String?,
            message: String?
        ) = ErrorPayload(
            name = name,
            message = message
        )
    }
}
