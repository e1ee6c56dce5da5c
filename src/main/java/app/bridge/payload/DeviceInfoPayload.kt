/*
 * Builds a "device" bridge payload from AppInfo, with the system fixed to "android". Model and OS
 * version may be null and pass into the map as null.
 */
package app.bridge.payload

import app.strings.ResourceStrings
import app.util.AppInfo

data class DeviceInfoPayload internal constructor(
    val system: String?,
    val model: String?,
    val osVersion: String?
) : BridgePayload {
    override val type = "device"
    /**
     * The first key comes from a resource lookup rather than a literal.
     */
    override fun params() = mapOf(
        ResourceStrings.lookupStringFlagged("14357") to system,
        "model" to model,
        "osVersion" to osVersion,
    )

    companion object {
        fun create() = DeviceInfoPayload("android", AppInfo.deviceModel(), AppInfo.osVersion())
    }
}
