package com.cyvavia.callback.orders

import com.google.gson.annotations.SerializedName

/** One order of the customer's order history: its numbers and its lines (the first line tells its status). */
data class OrderGroup(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("intOrderNumber") val intOrderNumber: String?,
    @SerializedName("items") val items: List<OrderItem>?
)
