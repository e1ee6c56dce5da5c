/*
 * Gson model, kept from shrinking by @Keep, mapping the JSON "result" field to a String.
 */
package com.cyvavia.network.responses.pdp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteCartItemResponse(
    @SerializedName("result")
    val result: String,
)
