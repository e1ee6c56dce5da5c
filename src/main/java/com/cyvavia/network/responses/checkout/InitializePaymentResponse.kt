/*
 * Carries the "result" string that Gson parses from a payment initialization reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitializePaymentResponse(
    @SerializedName("result")
    val result: String
)
