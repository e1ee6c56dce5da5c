/*
 * Gson model reading the JSON fields error_code and error_message into nullable Strings, so either
 * may be absent.
 */
package com.selviren.mobile.sdk.core.io.osm.configuration

import com.google.gson.annotations.SerializedName

data class PlacementConfigError(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
