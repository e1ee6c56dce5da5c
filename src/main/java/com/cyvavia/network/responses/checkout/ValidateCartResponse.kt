/*
 * Carries the "result" string that Gson parses from a cart validation reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateCartResponse(
    @SerializedName("result")
    val result: String
)
