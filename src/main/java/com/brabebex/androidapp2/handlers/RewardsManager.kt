package com.brabebex.androidapp2.handlers

import android.content.Context
import com.brabebex.androidapp2.R
import com.brabebex.androidapp2.callbacks.RewardsListener
import com.cyvavia.bean.MyRewards
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.callback.ServiceError
import com.cyvavia.network.ServiceClient
import retrofit2.Call
import retrofit2.http.GET

/** The rewards of the loyalty programme (its campaigns: what a customer does and the points it earns). */
class RewardsManager {

    private interface Api {
        @GET("api/v2/campaigns")
        fun getCampaigns(): Call<List<MyRewards>>
    }

    /** Hands the listener the rewards from the loyalty service, or the error. */
    fun fetchRewards(context: Context, listener: RewardsListener): Call<List<MyRewards>> =
        ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api::class.java).getCampaigns(), object : ResponseCallback {
            @Suppress("UNCHECKED_CAST")
            override fun handleOnSuccess(response: Any?) = listener.onRewardsLoaded(response as List<MyRewards>, false)

            override fun handleOnFailure(error: ServiceError, response: Any?) = listener.onError(error, response)
        })
}
