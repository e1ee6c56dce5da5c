package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Passport added to the cart: its SKU, whether it renews a membership ("true" or "false"), and the brand of the
 * order.
 */
@Keep
data class PassportRequest(
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("isRenewal")
    val isRenewal: String?,
    @SerializedName("primaryBrand")
    val primaryBrand: String?
)
