/*
 * Names a stored data entry by a non-null key as a "storedData" bridge payload.
 */
package app.bridge.payload

class StoredDataPayload internal constructor(
    val key: String
) : BridgePayload {
    override val type = "storedData"
    override fun params() = mapOf(
        "key" to key
    )

    companion object {
        fun create(key: String) = StoredDataPayload(key)
    }
}
