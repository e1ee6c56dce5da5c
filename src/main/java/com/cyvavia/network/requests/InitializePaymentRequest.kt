/*
 * Request body naming the payment method to initialize, as a free-form string.
 */
package com.cyvavia.network.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitializePaymentRequest(
    @SerializedName("paymentMethod")
    val paymentMethod: String
)
