package com.cyvavia.network.tasks

import com.brabebex.androidapp2.R
import com.cyvavia.bean.response.CustomerDetailResponse
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Reads the rewards account of the customer [email] from the loyalty service (base_url_reviews) and hands on a
 * [CustomerDetailResponse]: the points balance, and the date of the account's first activity as its enrolment.
 */
class CustomerDetailTask(private val email: String?, private val callback: ResponseCallback) {

    private interface Api {
        @GET("api/v2/customers?with_history=true")
        fun customer(@Query("customer_email") email: String?): Call<JsonObject>
    }

    fun execute(): Call<JsonObject> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_reviews, Api::class.java).customer(email), { customer ->
            CustomerDetailResponse(CustomerDetailResponse.Data(customer.get("points_balance")?.asString,
                customer.getAsJsonArray("history_items")?.mapNotNull { it.asJsonObject.get("created_at")?.asString }?.minOrNull()))
        }, callback)
}
