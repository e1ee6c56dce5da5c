/*
 * Gson model, kept from shrinking by @Keep, reading the JSON "result" field into a String.
 */
package com.cyvavia.network.responses.pdp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateDeliveryDateResponse(
    @SerializedName("result")
    val result: String,
)
