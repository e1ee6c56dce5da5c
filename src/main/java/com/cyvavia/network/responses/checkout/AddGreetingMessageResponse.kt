/*
 * Holds the single "result" string that Gson reads from a greeting message reply.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddGreetingMessageResponse(
    @SerializedName("result")
    val result: String
)
