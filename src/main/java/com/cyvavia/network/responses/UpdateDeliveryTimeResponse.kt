/*
 * Gson-mapped reply to a delivery-time update, carrying one nullable result string.
 */
package com.cyvavia.network.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateDeliveryTimeResponse (
    @SerializedName("result")
    var result: String?,
)
