package com.cyvavia.callback.model.order

import com.cyvavia.callback.orders.OrderItem
import com.google.gson.annotations.SerializedName

/** A brand order of an order: its number, its billing and its lines. */
data class OrderDetail(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("billingProfile") val billingProfile: BillingProfile?,
    @SerializedName("items") val items: List<OrderItem>?
)
