/*
 * Gathers the host app's identity and build details from AppInfo into a "merchant" bridge payload.
 * The constructor is private, so create is the only way to build one, and every field is read from
 * AppInfo at the time of that call.
 */
package app.bridge.payload

import app.strings.ResourceStrings
import app.util.AppInfo

data class MerchantInfoPayload private constructor(
    val appName: String,
    val packageName: String,
    val version: String,
    val buildNumber: String,
    val minimumOSVersion: String,
    val targetOSVersion: String,
    val kotlinVersion: String,
    val platform: String?,
) : BridgePayload {
    override val type = "merchant"
    /**
     * Only platform may be null. appName is sent under "name" and platform under "crossPlatform",
     * and the build number and Kotlin version keys come from resource lookups.
     */
    override fun params() = mapOf(
        "name" to appName,
        ResourceStrings.lookupStringFlagged("13946") to buildNumber,
        "packageName" to packageName,
        "version" to version,
        "minimumOSVersion" to minimumOSVersion,
        "targetOSVersion" to targetOSVersion,
        ResourceStrings.lookupStringFlagged("13947") to kotlinVersion,
        "crossPlatform" to platform
    )

    companion object {
        fun create() = MerchantInfoPayload(
            appName = AppInfo.appName(),
            packageName = AppInfo.packageName(),
            version = AppInfo.versionName(),
            buildNumber = AppInfo.buildNumber(),
            minimumOSVersion = AppInfo.minimumOsVersion(),
            targetOSVersion = AppInfo.targetOsVersion(),
            kotlinVersion = AppInfo.kotlinVersion(),
            platform = AppInfo.platform()
        )
    }
}
