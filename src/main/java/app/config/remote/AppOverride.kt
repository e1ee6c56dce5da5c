/*
 * Holds one Gson-deserialized app condition of a remote override, in which packageName, os or
 * version may each be absent.
 */
package app.config.remote

import app.strings.StringLookup
import com.google.gson.annotations.SerializedName

internal data class AppOverride(
    @SerializedName("packageName") val packageName: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("version") val version: VersionRange?
) {
    override fun toString(): String {
        return StringLookup.get("14747") + packageName + ", os=" + os + ", version=" + version + ")"
    }
}
