/*
 * Describes an external app link for the bridge as a URL plus an optional Availability, which
 * params sends as its raw value string.
 */
package app.bridge.payload

import app.strings.ResourceStrings
import app.util.Availability

data class ExternalAppPayload internal constructor(
    val url: String?,
    val availability: Availability?
) : BridgePayload {
    override val type = "externalApp"
    /**
     * A null availability maps to a null value, and that entry's key comes from a resource lookup.
     */
    override fun params() = mapOf(
        "url" to url,
        ResourceStrings.lookupStringFlagged("14479") to availability?.rawValue()
    )

    companion object {
        fun create(
            url: String?,
            availability: Availability?
        ) = ExternalAppPayload(
            url = url,
            availability = availability
        )
    }
}
