package com.cyvavia.callback.request

import com.brabebex.androidapp2.R
import com.cyvavia.bean.response.CustomerDetailResponse
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The loyalty programme's account of the customer of that e-mail address ([CustomerDetailResponse]: points balance,
 * enrolment), read from the loyalty service (base_url_services) when [execute] runs.
 */
class CustomerDetailRequest(private val email: String?, private val callback: ResponseCallback) {

    private interface Api {
        @GET("api/v2/customers")
        fun getCustomer(@Query("customer_email") email: String?): Call<JsonObject>
    }

    fun execute(): Call<JsonObject> = ServiceClient.enqueue(
        ServiceClient.create(R.string.base_url_services, Api::class.java).getCustomer(email),
        { customer -> CustomerDetailResponse(ServiceClient.gson().fromJson(customer, CustomerDetailResponse.Data::class.java)) },
        callback,
    )
}
