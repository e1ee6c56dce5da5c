package app.config.remote

import app.vendor.mobile.sdk.core.io.config.model.remote.endpoint.ConfigEndpoint
import xe.c_2

/**
 * The lists may be empty; isFallback and endpoint are required, non-nullable fields.
 */
data class AlternativeUrl(
    @c_2("isFallback") val isFallback: Boolean,
    @c_2("alternatives") val alternatives: List<String>,
    @c_2("environments") val environments: List<String>,
    @c_2("regions") val regions: List<String>,
    @c_2("endpoint") val endpoint: ConfigEndpoint
)
