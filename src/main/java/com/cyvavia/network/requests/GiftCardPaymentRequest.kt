/*
 * Request body carrying a gift card's account and security code.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null, so callers must supply each one.
 */
@Keep
data class GiftCardPaymentRequest(
    @SerializedName("account")
    val account: String,
    @SerializedName("securityCode")
    val securityCode: String
)
