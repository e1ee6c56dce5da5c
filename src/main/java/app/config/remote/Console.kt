/*
 * Gson model holding the console level, privacy and log endpoint URL as raw strings.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

data class Console(
    @SerializedName("level") val level: String,
    @SerializedName("privacy") val privacy: String,
    @SerializedName("logEndpointUrl") val logEndpointUrl: String
)
