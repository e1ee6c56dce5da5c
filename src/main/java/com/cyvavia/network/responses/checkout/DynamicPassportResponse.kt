/*
 * Gson maps four charge and price values from a passport pricing reply, and each one is kept as a
 * string.
 */
package com.cyvavia.network.responses.checkout

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicPassportResponse(
    @SerializedName("nonPassportShippingCharge")
    val nonPassportShippingCharge: String,

    @SerializedName("passportShippingCharge")
    val passportShippingCharge: String,

    @SerializedName("dynamicPassportCharge")
    val dynamicPassportCharge: String,

    @SerializedName("passportPrice")
    val passportPrice: String


)
