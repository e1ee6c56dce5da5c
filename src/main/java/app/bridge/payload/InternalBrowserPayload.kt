/*
 * Holds a browser event's type and optional close reason as an analytics payload, whose map and
 * string forms show both values.
 */
package app.bridge.payload

import app.strings.StringLookup

data class InternalBrowserPayload(
    @JvmField val type: String?,
    val closeReason: String?
) : AnalyticsPayload {

    companion object {
        fun create(
            type: String?,
            closeReason: String? = null
        ) = InternalBrowserPayload(
            type,
            closeReason
        )
    }

    /**
     * getType returns this fixed tag, not the caller-supplied type field that toMap emits under
     * the "type" key.
     */
    private val name = "internalBrowser"

    override fun toMap(): Map<String, String?> = mutableMapOf(
        "type" to type,
        "closeReason" to closeReason
    )

    override fun getType(): String = name

    override fun toString(): String =
        StringLookup.lookupStringFlagged("14653") + type + ", closeReason=" + closeReason + ")"
}
