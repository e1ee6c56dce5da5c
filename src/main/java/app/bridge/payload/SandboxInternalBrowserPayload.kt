/*
 * Wraps a single URL, possibly null, as a "sandboxedInternalBrowser" payload with a one-entry map.
 */
package app.bridge.payload

data class SandboxInternalBrowserPayload(
    val url: String?,
) : Payload {

    override val type = "sandboxedInternalBrowser"

    override fun toMap() = mapOf(app.strings.StringLookup.lookupStringFlagged("14198") to url)

    companion object {
        fun create(url: String?): SandboxInternalBrowserPayload = SandboxInternalBrowserPayload(url)
    }
}
