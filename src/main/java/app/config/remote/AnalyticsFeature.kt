/*
 * Gson model carrying one analytics log level from the JSON key logLevel.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

data class AnalyticsFeature(
    @SerializedName("logLevel") val logLevel: AnalyticsLogLevel
)
