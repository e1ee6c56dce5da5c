/*
 * Gson model that pairs a nullable condition with nullable override settings.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

internal data class ConfigOverride(@field:SerializedName("condition") val condition: ConfigOverrideCondition?, @field:SerializedName("override") val `override`: OverrideSettings?)
