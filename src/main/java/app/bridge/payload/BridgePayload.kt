package app.bridge.payload

/**
 * A named payload whose parameters are exposed as a string map.
 */
interface BridgePayload {
    val type: String
    /**
     * Values may be null; some implementations keep null entries, others drop them.
     */
    fun params(): Map<String, String?>
}
