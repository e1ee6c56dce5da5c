/*
 * Carries the "result" string that Gson parses from a cart completion reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CompleteCartResponse(
    @SerializedName("result")
    val result: String
)
