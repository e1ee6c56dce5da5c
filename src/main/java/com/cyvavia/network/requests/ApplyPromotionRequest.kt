/*
 * Request body for applying a promotion code, with the JSON keys set by Gson annotations.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Zip and membership codes default to empty strings; only promotionCode must be given.
 */
@Keep
data class ApplyPromotionRequest(
    @SerializedName("billingZipCode") val billingZipCode: String? = "",
    @SerializedName("membershipCode") val membershipCode: String? = "",
    @SerializedName("promotionCode") val promotionCode: String)
