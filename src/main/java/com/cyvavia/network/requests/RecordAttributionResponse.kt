/*
 * Holds a single result string that Gson reads from JSON.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordAttributionResponse(
    @SerializedName("result")
    val result: String
)
