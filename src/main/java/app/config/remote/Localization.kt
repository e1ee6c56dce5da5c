/*
 * Gson model pairing a locale with its value; the default flag is nullable.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

data class Localization(
    @SerializedName("default") val default: Boolean?,
    @SerializedName("locale") val locale: String,
    @SerializedName("value") val value: String
)
