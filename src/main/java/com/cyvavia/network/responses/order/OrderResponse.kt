package com.cyvavia.network.responses.order

import com.cyvavia.callback.model.order.OrderDetail
import com.google.gson.annotations.SerializedName

/** One order by its number: its brand orders, and whether it may still be changed ("true"/"false"). */
data class OrderResponse(
    @SerializedName("orders") val orders: List<OrderDetail>?,
    @SerializedName("modifyOrder") val modifyOrder: String?
)
