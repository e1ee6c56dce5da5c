/*
 * Carries the "result" string that Gson parses from a gift card removal reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveGiftCardResponse(
    @SerializedName("result")
    val result: String
)
