package com.cyvavia.network

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.responses.order.OrderResponse
import com.cyvavia.network.responses.orders.OrdersResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The order service (base_url_services): a customer's orders by e-mail address, and one order by its number (the
 * order status route that the main app reads too).
 */
class OrdersApi {

    private interface Api {
        @GET("r/api/retention/selfservice/orders")
        fun getOrders(@Query("email") email: String?): Call<OrdersResponse>

        @POST("r/api/retention/selfservice/order/v2/status")
        fun getOrderDetails(@Body request: Map<String, String?>): Call<OrderResponse>
    }

    companion object {
        private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

        /** Hands on the orders of that e-mail address ([OrdersResponse]). */
        fun getOrders(email: String?, callback: ResponseCallback): Call<OrdersResponse> =
            ServiceClient.enqueue(api().getOrders(email), callback)

        /** Hands on the order of that number with its brand orders ([OrderResponse]). */
        @JvmStatic
        fun getOrderDetails(orderNumber: String?, callback: ResponseCallback): Call<OrderResponse> =
            ServiceClient.enqueue(api().getOrderDetails(mapOf("orderNumber" to orderNumber)), callback)
    }
}
