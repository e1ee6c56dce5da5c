/*
 * Gson model for alternative URLs of one ConfigEndpoint, with the environments and regions they
 * apply to.
 */
package app.config.remote

import app.vendor.mobile.sdk.core.io.config.model.remote.endpoint.ConfigEndpoint
import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key of the same name through SerializedName.
 */
data class AlternativeUrl(
    @SerializedName("isFallback") val isFallback: Boolean,
    @SerializedName("alternatives") val alternatives: List<String>,
    @SerializedName("environments") val environments: List<String>,
    @SerializedName("regions") val regions: List<String>,
    @SerializedName("endpoint") val endpoint: ConfigEndpoint
)
