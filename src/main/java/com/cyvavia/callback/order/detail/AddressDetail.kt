package com.cyvavia.callback.order.detail

import com.google.gson.annotations.SerializedName

/** An address of an order (billing or delivery). */
data class AddressDetail(
    @SerializedName("addressLine1") val addressLine1: String?,
    @SerializedName("addressLine2") val addressLine2: String?,
    @SerializedName("addressLine3") val addressLine3: String?,
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zipCode") val zipCode: String?
)
