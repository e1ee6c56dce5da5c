package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.responses.order.OrderResponse
import com.cyvavia.network.responses.orders.OrdersResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The orders service (base_url_services): the orders of an e-mail address ([OrdersResponse]) and the orders of one
 * order number with whether they can still be changed ([OrderResponse]).
 */
class OrdersApi {

    private interface Api {
        @POST("r/api/orders/history")
        fun getOrders(@Body body: Map<String, String?>): Call<OrdersResponse>

        @POST("r/api/retention/selfservice/order/v2/status")
        fun getOrderDetails(@Body body: Map<String, String?>): Call<OrderResponse>
    }

    companion object {
        private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

        fun getOrders(email: String?, callback: ResponseCallback): Call<OrdersResponse> =
            ServiceClient.enqueue(api().getOrders(mapOf("email" to email)), callback)

        @JvmStatic
        fun getOrderDetails(orderId: String?, callback: ResponseCallback): Call<OrderResponse> =
            ServiceClient.enqueue(api().getOrderDetails(mapOf("orderNumber" to orderId)), callback)
    }
}
