package com.cyvavia.callback.orders

import com.google.gson.annotations.SerializedName

/** A line of an order: its product, price, recipient, delivery date and status (DELIVERED, IN_TRANSIT, CANCELLED…). */
data class OrderItem(
    @SerializedName("productSku") val productSku: String?,
    @SerializedName("prdImgCtg") val prdImgCtg: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("recpFirstName") val recpFirstName: String?,
    @SerializedName("recpLastName") val recpLastName: String?,
    @SerializedName("estimatedDeliveryDate") val estimatedDeliveryDate: String?,
    @SerializedName("status") val paymentStatus: String?,
    @SerializedName("cardMessage") val cardMessage: String? = null
)
