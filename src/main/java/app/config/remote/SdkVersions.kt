/*
 * Gson model wrapping the SdkVersion read from the JSON key android.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class SdkVersions(
    @SerializedName("android") val android: SdkVersion,
)
