/*
 * Gson model holding an optional analytics log level and optional event-name lists for
 * forceLogEvents and blockEvents.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class ConfigOverrideAnalytics(@field:SerializedName("level") val level: AnalyticsLogLevel?, @field:SerializedName("forceLogEvents") val forceLogEvents: ArrayList<String>?, @field:SerializedName("blockEvents") val blockEvents: ArrayList<String>?)
