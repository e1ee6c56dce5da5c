/*
 * Device identity data whose toString places a looked-up StringLookup separator between os and
 * osVersion.
 */
package app.webview

import app.strings.StringLookup

data class DeviceDetails(
    val environment: String?,
    val os: String?,
    val osVersion: String?,
    val model: String?
) {
    override fun toString(): String {
        return "DeviceDetails(environment=$environment, os=$os${StringLookup.lookupStringFlagged("15323")}$osVersion, model=$model)"
    }
}
