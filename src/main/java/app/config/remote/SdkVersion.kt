/*
 * Gson model wrapping one version name string read from versionName.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class SdkVersion(@field:SerializedName("versionName") val versionName: String)
