/*
 * Request body carrying a cart item ID, a dtwId and a calculateCart flag.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable vars, so they may be reassigned or left null.
 */
@Keep
data class UpdateDeliveryTimeRequest(
    @SerializedName("calculateCart")
    var calculateCart: Boolean?,
    @SerializedName("cartItemId")
    var cartItemId: String?,
    @SerializedName("dtwId")
    var dtwId: String?
)
