package com.cyvavia.network.responses.orders

import com.cyvavia.callback.orders.OrderGroup
import com.google.gson.annotations.SerializedName

/** The orders of a customer (an e-mail address), as the order service lists them. */
data class OrdersResponse(@SerializedName("orders") val orders: List<OrderGroup>?)
