/*
 * Carries the "result" string that Gson parses from a promotion removal reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemovePromotionResponse(
    @SerializedName("result")
    val result: String
)
