/*
 * Gson model naming an OS with a VersionRange; both fields are nullable.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class OsOverride(
    @SerializedName("name") val name: String?,
    @SerializedName("version") val version: VersionRange?
)
