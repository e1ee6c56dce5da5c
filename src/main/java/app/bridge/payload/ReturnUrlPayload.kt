/*
 * Wraps a single, possibly null, return URL as a "returnUrl" bridge payload.
 */
package app.bridge.payload

data class ReturnUrlPayload internal constructor(
    val url: String?
) : BridgePayload {
    override val type = "returnUrl"
    override fun params() = mapOf(
        "url" to url
    )

    companion object {
        fun create(url: String?) = ReturnUrlPayload(url)
    }
}
