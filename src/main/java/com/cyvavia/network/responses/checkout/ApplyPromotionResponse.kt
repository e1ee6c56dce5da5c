/*
 * Carries the "result" string that Gson parses from a promotion-apply reply body.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplyPromotionResponse(
    @SerializedName("result")
    val result: String
)
