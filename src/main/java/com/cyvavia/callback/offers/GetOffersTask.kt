package com.cyvavia.callback.offers

import com.brabebex.androidapp2.R
import com.cyvavia.bean.response.MyOfferResponse
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The offers open to the customer of that e-mail address ([MyOfferResponse]), read when [execute] runs. */
class GetOffersTask(private val email: String?, private val callback: ResponseCallback) {

    private interface Api {
        @GET("r/api/offers")
        fun getOffers(@Query("email") email: String?): Call<MyOfferResponse>
    }

    fun execute(): Call<MyOfferResponse> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api::class.java).getOffers(email), callback)
}
