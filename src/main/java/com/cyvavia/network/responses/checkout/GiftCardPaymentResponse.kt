/*
 * Gson reads a gift card reply, storing "giftCardId" in account, "giftCardBalance" in
 * securityCode, and the operation status.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftCardPaymentResponse(
    @SerializedName("giftCardId")
    val account: String,
    @SerializedName("giftCardBalance")
    val securityCode: String,
    @SerializedName("giftCardOperationStatus")
    val giftCardOperationStatus: String
)
